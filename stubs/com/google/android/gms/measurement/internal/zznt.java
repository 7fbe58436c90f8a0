// Stand-in for Firebase Analytics's internals (not served by Maven): a user property
package com.google.android.gms.measurement.internal;

public class zznt {
    public String c;
    public Object value;

    public Object i() { return value; }
}
