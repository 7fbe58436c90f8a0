// Stand-in for Google User Messaging Platform (UMP, not served by Maven): debug settings of a consent request.
package com.google.android.ump;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
    private final int debugGeography;
    private final List<String> testDeviceHashedIds;

    ConsentDebugSettings(Builder builder) {
        debugGeography = builder.debugGeography;
        testDeviceHashedIds = new ArrayList<>(builder.ids);
    }

    public int getDebugGeography() { return debugGeography; }

    public List<String> getTestDeviceHashedIds() { return testDeviceHashedIds; }

    public static class Builder {
        private final List<String> ids = new ArrayList<>();
        /**
         * Never set in this stub, so it stays 0; the real Builder has setDebugGeography.
         */
        private int debugGeography;

        /**
         * The context is ignored here.
         */
        public Builder(Context context) {}

        public Builder addTestDeviceHashedId(String hashedId) {
            ids.add(hashedId);
            return this;
        }

        public ConsentDebugSettings build() { return new ConsentDebugSettings(this); }
    }
}
