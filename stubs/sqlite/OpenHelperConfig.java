// Stand-in for AndroidX SQLite's internals (not served by Maven): an open-helper configuration
package sqlite;

import android.content.Context;

public class OpenHelperConfig {
    public Context context;
    public String name;
    public Object callback;
    public boolean useNoBackupDirectory;
    public boolean writeAheadLoggingEnabled;
}
