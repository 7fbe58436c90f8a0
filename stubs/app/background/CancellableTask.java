// Stand-in for Geniee SDK's internals (not served by Maven): a cancellable pending job
package app.background;

public interface CancellableTask {
    boolean cancel(boolean mayInterruptIfRunning);
}
