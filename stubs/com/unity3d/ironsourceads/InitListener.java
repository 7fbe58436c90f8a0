// Stand-in for Unity Ads (IronSource ads) (not served by Maven): the initialization listener
package com.unity3d.ironsourceads;

public interface InitListener {
}
