// Stand-in for Glide's internals (not served by Maven): an adapter that delegates to a factory by kind
package adapters;

public class DelegatingAdapter {
    public final Object delegate;
    public final int kind;

    public DelegatingAdapter(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
