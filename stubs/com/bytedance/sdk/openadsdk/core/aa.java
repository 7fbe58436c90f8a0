// Stand-in for Pangle's internals (not served by Maven): its SDK context and settings access
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

public final class aa {
    private static Context context;

    private aa() {
    }

    public static Context Qr() { return context; }

    public static aa XT() { throw new UnsupportedOperationException("Pangle internals are not part of this build"); }

    /** Whether the named device field may be collected. */
    public boolean mZB(String field) { throw new UnsupportedOperationException("Pangle internals are not part of this build"); }
}
