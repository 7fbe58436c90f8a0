// Stand-in for Firebase Analytics's internals (not served by Maven): a stored per-app engine config
package com.google.android.gms.internal.measurement;

public class R0_2 {
    private int size;

    public int r() { return size; }
}
