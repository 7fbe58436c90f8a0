// Stand-in for Unity Ads's internals (not served by Maven): a SCAR signals callback step
package callback;

import app.background.DispatchRunnable;

public final class CallbackTask implements Runnable {
    public final DispatchRunnable task;
    public final int kind;

    public CallbackTask(DispatchRunnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() { throw new UnsupportedOperationException("Unity Ads internals are not part of this build"); }
}
