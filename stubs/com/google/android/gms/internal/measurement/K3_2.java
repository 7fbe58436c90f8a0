// Stand-in for Firebase Analytics's internals (not served by Maven): measurement flags with their defaults
package com.google.android.gms.internal.measurement;

public final class K3_2 {
    public static final PhenotypeFlag c = new PhenotypeFlag("measurement.K3_2.c", Boolean.FALSE);
}
