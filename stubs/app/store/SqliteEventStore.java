// Stand-in for Google datatransport's internals (not served by Maven): its SQLite event store
package app.store;

import android.database.sqlite.SQLiteDatabase;

import app.actions.StoreAction;
import transport.EventStoreConfig;

public class SqliteEventStore {
    public Object clock;
    public EventStoreConfig config = EventStoreConfig.DEFAULT;

    public Object runCriticalSection(StoreAction action) { throw new UnsupportedOperationException("Google datatransport internals are not part of this build"); }

    public SQLiteDatabase getDatabase() { throw new UnsupportedOperationException("Google datatransport internals are not part of this build"); }
}
