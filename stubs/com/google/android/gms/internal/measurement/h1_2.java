// Stand-in for Firebase Analytics's internals (not served by Maven): the event-parameters proto
package com.google.android.gms.internal.measurement;

public class h1_2 {
    public static g1_2 E() { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }

    public static void B(long value, h1_2 message) { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }

    public byte[] c() { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }
}
