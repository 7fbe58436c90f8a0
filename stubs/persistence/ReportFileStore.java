// Stand-in for Firebase Crashlytics's internals (not served by Maven): the report directories
package persistence;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ReportFileStore {
    public Object reportsDirectory;
    public Object priorityReportsDirectory;
    public Object nativeReportsDirectory;

    /** The listed files, or an empty list when the listing failed. */
    public static List<File> toList(File[] files) {
        return files == null ? Collections.<File>emptyList() : Arrays.asList(files);
    }
}
