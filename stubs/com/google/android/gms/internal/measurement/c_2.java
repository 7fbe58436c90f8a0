// Stand-in for Firebase Analytics's internals (not served by Maven): an event as the measurement engine sees it
package com.google.android.gms.internal.measurement;

import java.util.Map;

public class c_2 {
    public final String a;
    public final long b;
    public final Map c;

    public c_2(Map parameters, long timestamp, String name) {
        this.c = parameters;
        this.b = timestamp;
        this.a = name;
    }
}
