// Stand-in for IronSource's internals (not served by Maven): a top-level class whose name holds a '$' (not a nested class of r3_2)
package com.ironsource;

public class r3_2$c {
    public static void c(r3_2 manager, String placement, r3_2.d_2 listener) { throw new UnsupportedOperationException("IronSource internals are not part of this build"); }
}
