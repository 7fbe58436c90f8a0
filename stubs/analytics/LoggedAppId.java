// Stand-in for Firebase Analytics's internals (not served by Maven): an app id wrapped for logging
package analytics;

public final class LoggedAppId {
    public final String appId;

    public LoggedAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() { return appId; }
}
