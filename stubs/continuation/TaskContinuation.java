// Stand-in for Firebase Crashlytics's internals (not served by Maven): the continuation that sends cached reports
package continuation;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public class TaskContinuation implements SuccessContinuation<Object, Object> {
    public final int kind;
    public Object controller;
    public Object task;
    public final Object owner;
    public final Object executor;

    public TaskContinuation(int kind, Object owner, Object executor) {
        this.kind = kind;
        this.owner = owner;
        this.executor = executor;
    }

    @Override
    public Task<Object> then(Object result) { throw new UnsupportedOperationException("Firebase Crashlytics internals are not part of this build"); }
}
