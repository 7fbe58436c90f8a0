// Stand-in for Firebase Crashlytics's internals (not served by Maven): a session report
package reports;

public class SessionReport {
    public String sessionId;
}
