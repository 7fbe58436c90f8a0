// Stand-in for IronSource's internals (not served by Maven): an ad unit listener wrapper
package com.ironsource;

import android.app.Activity;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class kh {
    public static void k(kh owner, String placement, Activity activity) { throw new UnsupportedOperationException("IronSource internals are not part of this build"); }

    public static void f(IronSourceError error, AdInfo info, kh owner) { throw new UnsupportedOperationException("IronSource internals are not part of this build"); }
}
