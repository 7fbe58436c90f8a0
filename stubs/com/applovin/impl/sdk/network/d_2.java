// Stand-in for AppLovin's internals (not served by Maven): a postback request
package com.applovin.impl.sdk.network;

public class d_2 {
}
