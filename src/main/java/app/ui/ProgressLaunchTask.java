/*
 * Starts progress loading for a ProgressActivity by launching loadProgress on the IO dispatcher,
 * as a suspend-lambda coroutine body. Unlike the other tasks here, create stores its first
 * argument in value, and invokeSuspend reads it back as the CoroutineScope to launch in. invoke
 * passes its scope through create, so the launch goes into the caller's scope.
 */
package app.ui;

import com.evnelia.animation.sketchpro.app.activity.ProgressActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.CoroutineBuilders;

public final class ProgressLaunchTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ProgressActivity activity;

    public ProgressLaunchTask(ProgressActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o2;
        ProgressLaunchTask launchTask = (ProgressLaunchTask) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        launchTask.invokeSuspend(unit);
        return unit;
    }

    /**
     * This holds the scope handed to create. It is null on an instance made only by the
     * constructor, so the body must run on an instance that create returned.
     */
    public Object value;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProgressLaunchTask launchTask = new ProgressLaunchTask(activity, continuation);
        launchTask.value = obj;
        return launchTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {


        CoroutineBuilders.throwOnFailure(obj);

        CoroutineScope coroutineScope = (CoroutineScope) value;
        // Unit is returned right after the launch is issued; this task does not wait for
        // loadProgress to finish.
        CoroutineBuilders.launch(coroutineScope, Dispatchers.getIO(), null, (scope, cont) -> ProgressLoadCoroutineKt.loadProgress((CoroutineScope) scope, activity, (Continuation) cont), 2);
        return Unit.INSTANCE;

    }
}
