// Stand-in for Geniee SDK's internals (not served by Maven): its Google mediation adapter
package jp.co.geniee.gnadgooglefullscreeninterstitialmediationadapter;

import ads.common.Logger;

public class GNAdGoogleFullscreenInterstitialMediationAdapter {
    public String a = "GNAdGoogleFullscreenInterstitialMediationAdapter";
    public Listener d;
    public Logger e = new Logger();

    public interface Listener {
        void onAdLoaded();
    }
}
