// Stand-in for Unity Ads's internals (not served by Maven): a load operation
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.UnityAds;

public class LoadOperationState {
    public static void b(LoadOperationState state, UnityAds.UnityAdsLoadError error, String message) { throw new UnsupportedOperationException("Unity Ads internals are not part of this build"); }
}
