// Stand-in for Google datatransport's internals (not served by Maven): a store step run in the critical section
package app.actions;

public final class StoreAction {
    public final Object store;
    public final int kind;

    public StoreAction(Object store, int kind) {
        this.store = store;
        this.kind = kind;
    }
}
