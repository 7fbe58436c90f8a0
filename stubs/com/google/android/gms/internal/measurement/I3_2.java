// Stand-in for Firebase Analytics's internals (not served by Maven): a flag group holder
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class I3_2 {
    public static final Supplier<I3_2> c = I3_2::new;
}
