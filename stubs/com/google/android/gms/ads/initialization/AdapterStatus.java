// Stand-in for Google Mobile Ads (not served by Maven): an adapter's initialisation status.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();
}
