// Stand-in for AndroidX SQLite's internals (not served by Maven): the framework open helper
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import holder.RefHolder;

public class OpenHelper extends SQLiteOpenHelper {
    public final RefHolder dbRef;
    public final Object callback;

    public OpenHelper(Context context, String name, RefHolder dbRef, Object callback) {
        // The version is fixed at 1 and no error handler is passed; the AndroidX helper takes its
        // version from its callback.
        super(context, name, null, 1);
        this.dbRef = dbRef;
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) { throw new UnsupportedOperationException("AndroidX SQLite internals are not part of this build"); }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { throw new UnsupportedOperationException("AndroidX SQLite internals are not part of this build"); }
}
