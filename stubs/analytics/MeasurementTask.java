// Stand-in for Unity Ads's internals (not served by Maven): a SCAR signals step
package analytics;

import app.background.DispatchRunnable;

public final class MeasurementTask implements Runnable {
    public final DispatchRunnable task;
    public final int kind;

    public MeasurementTask(DispatchRunnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() { throw new UnsupportedOperationException("Unity Ads internals are not part of this build"); }
}
