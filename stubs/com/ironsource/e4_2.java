// Stand-in for IronSource's internals (not served by Maven): the impression data dispatcher
package com.ironsource;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

public class e4_2 {
    public static void b(e4_2 owner, ImpressionDataListener listener, ImpressionData data) {
        listener.onImpressionSuccess(data);
    }
}
