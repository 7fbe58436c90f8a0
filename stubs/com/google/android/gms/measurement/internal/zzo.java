// Stand-in for Firebase Analytics's internals (not served by Maven): the app info sent with each call
package com.google.android.gms.measurement.internal;

public class zzo {
    public String b;
    public String c;
    public String x;
}
