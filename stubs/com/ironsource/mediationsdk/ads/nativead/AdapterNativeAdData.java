// Stand-in for IronSource (not served by Maven): a native ad's data from an adapter
package com.ironsource.mediationsdk.ads.nativead;

public abstract class AdapterNativeAdData {
}
