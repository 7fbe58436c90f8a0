// Stand-in for AppLovin's internals (not served by Maven): the postback service
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b_2 {
    public static void f(b_2 service, d_2 request, AppLovinPostbackListener listener) { throw new UnsupportedOperationException("AppLovin internals are not part of this build"); }
}
