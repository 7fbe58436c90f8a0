// Stand-in for Firebase Analytics's internals (not served by Maven): the measurement logger and its channels
package analytics;

import logging.LogChannel;

public class MeasurementLogger {
    public final LogChannel error = new LogChannel(6);
    public final LogChannel warn = new LogChannel(5);
    public final LogChannel info = new LogChannel(4);
    public final LogChannel debug = new LogChannel(3);
    public final LogChannel verbose = new LogChannel(2);

    public static LoggedAppId safeAppId(String appId) {
        return appId == null ? null : new LoggedAppId(appId);
    }
}
