/*
 * Keeps one process-wide registry that creates each service component on first request and returns
 * the same instance afterwards. Its first getInstance call finds the application by reflection, so
 * that call must come after the application exists. getInstance and get are both synchronized, so
 * concurrent first calls still create a single registry and a single component.
 */
package registry;

import android.app.Application;
import android.content.Context;
import config.ConfigComponent;
import java.util.HashMap;
import java.util.Map;

/** The app's service components (remote config), created on first request with the application context. */
public final class ComponentRegistry {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ComponentRegistry instance;
    private final Context context;
    /**
     * Keyed by the requested class, and it only ever holds the one ConfigComponent.
     */
    private final Map<Class<?>, Object> components = new HashMap<>();

    private ComponentRegistry(Context context) {
        this.context = context;
    }

    public static synchronized ComponentRegistry getInstance() {
        if (instance == null) instance = new ComponentRegistry(currentApplication());
        return instance;
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            // Nothing but ConfigComponent can be created, so a request for any other type fails
            // every time.
            if (type != ConfigComponent.class) throw new IllegalArgumentException("No component " + type.getName());
            component = new ConfigComponent(context);
            components.put(type, component);
        }
        return type.cast(component);
    }

    /** The running application (the process's ActivityThread holds it), like Firebase's default app context. */
    private static Context currentApplication() {
        try {
            // ActivityThread is not public API, so its static currentApplication is reached by
            // reflection, and invoke gets null because the method is static.
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            // A null result means no application exists yet, and it falls through to the same
            // exception as a reflection failure.
            if (app != null) return app;
        } catch (ReflectiveOperationException ignored) {
            // Fall through.
        }
        throw new IllegalStateException("ComponentRegistry used before the application was created");
    }
}
