// Stand-in for Glide's internals (not served by Maven): a loader that delegates to another
package model;

public class DelegatingLoader implements Loader {
    public final Loader delegate;
    public final int kind;

    public DelegatingLoader(Loader delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
