// Stand-in for Google Play services Tasks's internals (not served by Maven): a continuation that forwards an outcome to a TaskCompletionSource
package app.concurrency;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskContinuation implements Continuation<Object, Object> {
    public final int kind;
    public final Object target;

    public TaskContinuation(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object then(Task<Object> task) {
        TaskCompletionSource<Object> source = (TaskCompletionSource<Object>) target;
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else if (task.isCanceled()) {
            source.trySetException(new java.util.concurrent.CancellationException("Task was cancelled"));
        } else {
            source.setException(task.getException());
        }
        return null;
    }
}
