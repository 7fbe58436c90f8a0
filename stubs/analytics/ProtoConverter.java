// Stand-in for Firebase Analytics's internals (not served by Maven): the bundle/proto converter
package analytics;

import android.os.Bundle;

import java.util.HashMap;

import com.google.android.gms.internal.measurement.c_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.measurement.internal.zzbd;

public class ProtoConverter {
    /** The bundle's entries as a map (nested bundles are left as they are). */
    public static HashMap bundleToMap(boolean includeNulls, Bundle bundle) {
        HashMap<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value != null || includeNulls) map.put(key, value);
        }
        return map;
    }

    public static zzbd toEvent(c_2 event) { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }

    public void setParamValue(k1_2 builder, Object value) { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }
}
