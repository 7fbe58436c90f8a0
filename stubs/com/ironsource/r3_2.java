// Stand-in for IronSource's internals (not served by Maven): an ad unit manager (d_2 is its nested listener)
package com.ironsource;

public class r3_2 {
    public static class d_2 {
    }
}
