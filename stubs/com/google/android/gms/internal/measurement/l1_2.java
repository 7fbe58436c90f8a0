// Stand-in for Firebase Analytics's internals (not served by Maven): the event-parameter proto
package com.google.android.gms.internal.measurement;

public class l1_2 {
    public static k1_2 F() { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }
}
