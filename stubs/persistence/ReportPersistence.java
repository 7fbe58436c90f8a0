// Stand-in for Firebase Crashlytics's internals (not served by Maven): the report persistence
package persistence;

import java.io.File;
import java.util.List;

public class ReportPersistence {
    public ReportFileStore fileStore;

    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }
}
