// Stand-in for AppLovin (not served by Maven): the postback listener
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
