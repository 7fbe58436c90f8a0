// Stand-in for Google datatransport's internals (not served by Maven): a failure handler chosen by kind
package app.handlers;

import app.sync.SyncException;

public final class IndexedHandler {
    public final int kind;

    public IndexedHandler(int kind) {
        this.kind = kind;
    }

    /** Kind 19: the database stayed locked past the critical-section timeout. */
    public Object apply(Object failure) {
        throw new SyncException("Timed out while trying to open db.", (Throwable) failure);
    }
}
