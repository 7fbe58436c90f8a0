/*
 * Null-tolerant string equality for start-up checks, with an optional case-insensitive mode.
 */
package app.text;

/** String comparisons of the start-up code. */
public final class StringChecks {
    private StringChecks() {
    }

    /** Equal texts (both null counts as equal), optionally ignoring case. */
    public static boolean stringEquals(String a, String b, boolean ignoreCase) {
        // If either side is null, the identity test is true only when both are null, e.g. (null,
        // "a") gives false.
        if (a == null || b == null) return a == b;
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }
}
