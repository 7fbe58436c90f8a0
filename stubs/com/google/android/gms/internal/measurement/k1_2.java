// Stand-in for Firebase Analytics's internals (not served by Maven): one event-parameter proto builder
package com.google.android.gms.internal.measurement;

public class k1_2 {
    public void g(String name) { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }
}
