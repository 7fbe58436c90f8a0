// Stand-in for Google datatransport's internals (not served by Maven): the upload retry scheduler
package app.upload;

import app.transport.TransportInfo;

public class AlarmScheduler {
    public void schedule(TransportInfo transport, int attempt, boolean force) { throw new UnsupportedOperationException("Google datatransport internals are not part of this build"); }
}
