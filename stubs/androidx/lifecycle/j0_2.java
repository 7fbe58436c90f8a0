// Stand-in for AndroidX Lifecycle's internals (not served by Maven): a view-model store owner (shrunk name)
package androidx.lifecycle;

public interface j0_2 extends ViewModelStoreOwner {
}
