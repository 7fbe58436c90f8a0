/*
 * Saves an animation through GifExporter for a ProgressActivity using the activity's
 * guideCategory, as a suspend-lambda coroutine body. invoke casts its arguments, builds a fresh
 * task through create, runs invokeSuspend once, and returns Unit; nothing suspends.
 */
package app.ui;

import com.evnelia.animation.sketchpro.app.activity.ProgressActivity;

import app.consent.GifExporter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.CoroutineBuilders;

public final class ProgressLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {


    public final ProgressActivity activity;

    public ProgressLoadTask(ProgressActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o2;
        // The copy shares the activity and takes the new continuation; the scope is discarded.
        ProgressLoadTask loadTask = (ProgressLoadTask) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        loadTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressLoadTask(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineBuilders.throwOnFailure(obj);

        // guideCategory is read when the body runs, so a value set on the activity after the task
        // was built is still used.
        GifExporter.saveAnimation(activity, activity.guideCategory);
        return Unit.INSTANCE;
    }
}
