// Stand-in for Firebase Analytics's internals (not served by Maven): the consent state
package measurement;

import java.util.EnumMap;
import java.util.Map;

public class ConsentSettings {
    private final Map<ConsentType, Boolean> granted = new EnumMap<>(ConsentType.class);

    public boolean isGranted(ConsentType type) {
        Boolean value = granted.get(type);
        return value == null || value;
    }

    public static ConsentSettings parse(int source, String serialized) { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }
}
