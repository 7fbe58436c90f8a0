// Stand-in for AndroidX Lifecycle's internals (not served by Maven): the saved-state-handles lookup (shrunk name)
package androidx.lifecycle;

public final class V_2 {
    private V_2() {
    }

    public static Object d(j0_2 owner) { throw new UnsupportedOperationException("AndroidX Lifecycle internals are not part of this build"); }
}
