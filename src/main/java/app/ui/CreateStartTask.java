/*
 * Saves an animation for a CreateActivity through GifExporter, passing no category, as a
 * suspend-lambda coroutine body. invoke casts its two arguments to a scope and a continuation,
 * builds a fresh task through create, runs invokeSuspend once with Unit, and returns Unit.
 */
package app.ui;

import com.evnelia.animation.sketchpro.app.activity.CreateActivity;

import app.consent.GifExporter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.CoroutineBuilders;

public final class CreateStartTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CreateActivity activity;

    public CreateStartTask(CreateActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o2;
        // create drops the scope argument and keeps only the activity and the new continuation.
        CreateStartTask startTask = (CreateStartTask) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        startTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CreateStartTask(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // The resume value is checked before any side effect, so a reported failure stops the body
        // before the save.
        CoroutineBuilders.throwOnFailure(obj);

        // A null category is passed here, where ProgressLoadTask passes the activity's
        // guideCategory.
        GifExporter.saveAnimation(activity, null);
        return Unit.INSTANCE;

    }
}
