// Stand-in for Geniee SDK's internals (not served by Maven): outlined string helpers (not part of AndroidX Fragment)
package androidx.fragment.app;

public final class s_2 {
    private s_2() {
    }

    /** Appends both parts and returns the text. */
    public static String n(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** Marks a list element the caller cannot convert. */
    public static void D(Object element) {
        throw new ClassCastException("Unsupported element: " + element);
    }
}
