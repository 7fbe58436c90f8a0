// Stand-in for Firebase Analytics's internals (not served by Maven): measurement flags with their defaults
package com.google.android.gms.internal.measurement;

public final class D3_2 {
    public static final PhenotypeFlag a = new PhenotypeFlag("measurement.D3_2.a", 0L);
    public static final PhenotypeFlag N = new PhenotypeFlag("measurement.D3_2.N", 0L);
    public static final PhenotypeFlag M = new PhenotypeFlag("measurement.D3_2.M", 0L);
    public static final PhenotypeFlag L = new PhenotypeFlag("measurement.D3_2.L", 0L);
    public static final PhenotypeFlag m = new PhenotypeFlag("measurement.D3_2.m", 0L);
    public static final PhenotypeFlag G = new PhenotypeFlag("measurement.D3_2.G", 0L);
}
