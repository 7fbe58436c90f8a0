// Stand-in for Firebase Analytics's internals (not served by Maven): a parcelled bundle
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class zzaj {
    public final Bundle a;

    public zzaj(Bundle bundle) {
        this.a = bundle;
    }
}
