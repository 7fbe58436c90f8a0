// Stand-in for Firebase Analytics's internals (not served by Maven): the measurement database
package analytics;

import android.database.sqlite.SQLiteDatabase;

public class EventDatabase {
    public Object runtime;
    private final ProtoConverter converter = new ProtoConverter();
    private final MeasurementLogger logger = new MeasurementLogger();
    private final NameFormatter nameFormatter = new NameFormatter();

    /**
     * verifyWorkerThread, checkInitialized and writableDatabase throw in this stub, unlike
     * Firebase Analytics's own database class.
     */
    public void verifyWorkerThread() { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }

    public void checkInitialized() { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }

    public ProtoConverter converter() { return converter; }

    public MeasurementLogger logger() { return logger; }

    public NameFormatter nameFormatter() { return nameFormatter; }

    public SQLiteDatabase writableDatabase() { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }
}
