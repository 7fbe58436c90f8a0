// Stand-in for Google Mobile Ads (not served by Maven): information about the ad response.
package com.google.android.gms.ads;

public class ResponseInfo {
    private final String adapterClassName;

    public ResponseInfo(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    public String getMediationAdapterClassName() { return adapterClassName; }

    public String getResponseId() { return null; }
}
