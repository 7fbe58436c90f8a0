// Stand-in for Firebase Analytics's internals (not served by Maven): the event-parameters proto builder
package com.google.android.gms.internal.measurement;

public class g1_2 {
    public Object c;

    public void d() { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }

    public void f(k1_2 parameter) { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }

    public Object b() { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }
}
