// Stand-in for IronSource (not served by Maven): the info of a loaded ad
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
