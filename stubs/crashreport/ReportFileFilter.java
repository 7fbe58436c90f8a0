// Stand-in for Firebase Crashlytics's internals (not served by Maven): the crash file filter
package crashreport;

import java.io.File;
import java.io.FilenameFilter;

public class ReportFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(".ae");
    }
}
