// Stand-in for Geniee SDK's internals (not served by Maven): the [TIMESTAMP] macro
package ads.support;

public final class TimestampUtil {
    private TimestampUtil() {
    }

    public static String replaceTimestamp(String tag) {
        return tag.replace("[TIMESTAMP]", String.valueOf(System.currentTimeMillis()));
    }
}
