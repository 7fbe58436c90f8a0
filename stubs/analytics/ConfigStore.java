// Stand-in for Firebase Analytics's internals (not served by Maven): the per-app config store
package analytics;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore {
    public final Map<String, Object> eesConfigs = new HashMap<>();
    public final EngineCache eesEngines = new EngineCache();

    public static class EngineCache {
        private final Map<String, Object> engines = new HashMap<>();

        public Object fetch(String appId) {
            return engines.get(appId);
        }
    }
}
