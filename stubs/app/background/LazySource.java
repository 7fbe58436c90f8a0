// Stand-in for Google UMP's internals (not served by Maven): a source that builds its value once, on first use
package app.background;

public class LazySource implements InstanceSource {
    private final InstanceSource delegate;
    private Object value;
    private boolean built;

    public LazySource(InstanceSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized Object get() {
        if (!built) {
            value = delegate.get();
            built = true;
        }
        return value;
    }
}
