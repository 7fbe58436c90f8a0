// Stand-in for IronSource's internals (not served by Maven): the native ad adapter listener
package com.ironsource;

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

public class dj {
    public static void P(dj owner, AdapterNativeAdData data, AdapterNativeAdViewBinder binder) { throw new UnsupportedOperationException("IronSource internals are not part of this build"); }
}
