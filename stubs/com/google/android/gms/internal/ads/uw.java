// Stand-in for Google Mobile Ads's internals (not served by Maven): its shrunk helpers (name mapping, null check)
package com.google.android.gms.internal.ads;

public final class uw {
    private uw() {
    }

    /** The name at the same index in to as name has in from, or null when from does not hold it. */
    public static String S(String name, String[] from, String[] to) {
        int count = Math.min(from.length, to.length);
        for (int i = 0; i < count; i++) {
            if (from[i].equals(name)) return to[i];
        }
        return null;
    }

    public static <T> T b0(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
