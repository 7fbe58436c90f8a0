// Stand-in for Google Mobile Ads' AdMob adapter (not served by Maven): the key of AdMob network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
