// Stand-in for Firebase Analytics's internals (not served by Maven): measurement flags with their defaults
package com.google.android.gms.internal.measurement;

public final class Q3_2 {
    public static final PhenotypeFlag a = new PhenotypeFlag("measurement.Q3_2.a", Boolean.FALSE);
}
