// Stand-in for Geniee SDK's internals (not served by Maven): the zone-info retry task
package ads.tmpad;

import ads.common.Logger;
import app.background.CancellableTask;

public class ZoneInfoRetryTask {
    public Logger logger = new Logger();
    public CancellableTask cancellable;
    private boolean finished;

    public boolean isFinished() { return finished; }
}
