// Stand-in for Geniee SDK's internals (not served by Maven): the hop that runs a loader job (TaskRunner kind) off the posting thread
package ads.core;

import app.background.DispatchRunnable;

public final class AdLoadTask implements Runnable {
    public final DispatchRunnable task;
    public final int kind;

    public AdLoadTask(DispatchRunnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        new Thread(new TaskRunner(task, kind)).start();
    }
}
