// Stand-in for Unity Ads (IronSource ads) (not served by Maven): an initialization request
package com.unity3d.ironsourceads;

public class InitRequest {
}
