// Stand-in for IronSource's internals (not served by Maven): an adapter error reporter
package com.ironsource;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

public class v_2 {
    public static void b(v_2 owner, AdapterErrorType type, int code, String message) { throw new UnsupportedOperationException("IronSource internals are not part of this build"); }
}
