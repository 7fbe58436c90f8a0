// Stand-in for Firebase Analytics's internals (not served by Maven): a flag group holder
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class g4_2 {
    public static final Supplier<g4_2> c = g4_2::new;
}
