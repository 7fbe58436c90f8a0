// Stand-in for Firebase Analytics's internals (not served by Maven): the log-safe name formatter
package analytics;

public class NameFormatter {
    public String formatAppId(String appId) { return appId; }

    public String formatParamName(String name) { return name; }
}
