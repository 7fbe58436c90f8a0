// Stand-in for IronSource's internals (not served by Maven): a load dispatcher
package com.ironsource;

public class e6_2 {
    public static void c(e6_2 owner, uf request, cd listener) { throw new UnsupportedOperationException("IronSource internals are not part of this build"); }
}
