// Stand-in for Firebase Analytics's internals (not served by Maven): measurement flags with their defaults
package com.google.android.gms.internal.measurement;

public final class Y4_2 {
    public static final PhenotypeFlag b = new PhenotypeFlag("measurement.Y4_2.b", Boolean.FALSE);
}
