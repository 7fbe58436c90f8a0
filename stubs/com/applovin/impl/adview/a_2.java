// Stand-in for AppLovin's internals (not served by Maven): an ad view controller
package com.applovin.impl.adview;

public class a_2 {
    public static void n(a_2 controller, String first, String second) { throw new UnsupportedOperationException("AppLovin internals are not part of this build"); }
}
