// Stand-in for Firebase Remote Config's internals (not served by Maven): its value getter
package app.config;

import java.util.regex.Pattern;

public final class ConfigGetter {
    private ConfigGetter() {
    }

    public static final Pattern pattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
}
