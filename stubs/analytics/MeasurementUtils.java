// Stand-in for Firebase Analytics's internals (not served by Maven): the parameter checks
package analytics;

import android.os.Bundle;

public class MeasurementUtils {
    public Object sanitizeParamValue(Object value, String name) { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }

    public void putParam(String name, Object value, Bundle bundle) { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }
}
