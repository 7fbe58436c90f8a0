// Stand-in for Glide's internals (not served by Maven): its uncaught-error callback
package requests;

public interface ErrorCallback {
    void onError(Throwable error);
}
