// Stand-in for Firebase Analytics's internals (not served by Maven): a flag group holder
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class W4_2 {
    public static final Supplier<W4_2> c = W4_2::new;
}
