// Stand-in for Firebase Analytics's internals (not served by Maven): an event (name, parameters, origin, time)
package com.google.android.gms.measurement.internal;

public class zzbd {
    public final String b;
    public final zzbc c;
    public final String d;
    public final long f;

    public zzbd(String name, zzbc parameters, String origin, long timeMillis) {
        this.b = name;
        this.c = parameters;
        this.d = origin;
        this.f = timeMillis;
    }

    @Override
    public String toString() {
        return "origin=" + d + ",name=" + b + ",params=" + (c == null ? null : c.b);
    }
}
