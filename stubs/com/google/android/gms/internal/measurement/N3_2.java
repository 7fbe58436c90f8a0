// Stand-in for Firebase Analytics's internals (not served by Maven): a flag group holder
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class N3_2 {
    public static final Supplier<N3_2> c = N3_2::new;
}
