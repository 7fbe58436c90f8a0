// Stand-in for Google datatransport's internals (not served by Maven): its clock (kind 0 wall time, else uptime)
package time;

import android.os.SystemClock;

public class TimeSource {
    public final int kind;

    public TimeSource(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return kind == 0 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }
}
