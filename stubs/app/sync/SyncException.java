// Stand-in for Google datatransport's internals (not served by Maven): the store's synchronization failure
package app.sync;

public class SyncException extends RuntimeException {
    public SyncException(String message, Throwable cause) {
        super(message, cause);
    }
}
