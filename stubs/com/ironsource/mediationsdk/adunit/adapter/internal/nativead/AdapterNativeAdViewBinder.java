// Stand-in for IronSource (not served by Maven): a native ad's view binder from an adapter
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public abstract class AdapterNativeAdViewBinder {
}
