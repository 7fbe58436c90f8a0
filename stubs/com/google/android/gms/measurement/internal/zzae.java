// Stand-in for Firebase Analytics's internals (not served by Maven): a conditional user property
package com.google.android.gms.measurement.internal;

public class zzae {
    public zznt d;
}
