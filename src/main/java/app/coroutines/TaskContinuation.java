/*
 * A success step of a Tasks chain that ignores the previous result and returns an already
 * completed task with a null result.
 */
package app.coroutines;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Drops a step's result so the chain goes on: kind 20 after the defaults are stored, kind 21 after the values are
 * fetched (activation reads them from the store).
 */
@SuppressWarnings("rawtypes")
public final class TaskContinuation implements SuccessContinuation {
    private final int kind;

    public TaskContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task then(Object result) {
        // Tasks.forResult is complete from the start, so the next step of the chain runs without
        // waiting.
        return Tasks.forResult(null);
    }
}
