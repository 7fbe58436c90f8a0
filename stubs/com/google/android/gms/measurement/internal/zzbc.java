// Stand-in for Firebase Analytics's internals (not served by Maven): event parameters
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class zzbc {
    public final Bundle b;

    public zzbc(Bundle bundle) {
        this.b = bundle;
    }

    /** A copy of the parameters. */
    public Bundle j() {
        return new Bundle(b);
    }
}
