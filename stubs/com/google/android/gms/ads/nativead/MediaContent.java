// Stand-in for Google Mobile Ads (not served by Maven): the media of a native ad.
package com.google.android.gms.ads.nativead;

public interface MediaContent {
    boolean hasVideoContent();
}
