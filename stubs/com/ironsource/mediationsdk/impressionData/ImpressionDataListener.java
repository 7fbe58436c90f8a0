// Stand-in for IronSource (not served by Maven): the impression revenue listener
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData impressionData);
}
