// Stand-in for Google Play services's internals (not served by Maven): the event edit state of the measurement engine
package com.google.android.gms.internal.ads;

public class vL {
    public Object c;
    public Object d;
    public Object f;
}
