// Stand-in for Firebase Analytics connector's internals (not served by Maven): the analytics connector
package app.analytics;

public interface AnalyticsLogger {
}
