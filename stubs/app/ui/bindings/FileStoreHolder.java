// Stand-in for AndroidX DataStore's internals (not served by Maven): the file producer and the set of files in use
package app.ui.bindings;

import java.util.LinkedHashSet;
import java.util.Set;

public class FileStoreHolder {
    public static final Object activeFilesLock = new Object();
    public static final Set<String> activeFiles = new LinkedHashSet<>();

    public Object produceFile() { throw new UnsupportedOperationException("AndroidX DataStore internals are not part of this build"); }
}
