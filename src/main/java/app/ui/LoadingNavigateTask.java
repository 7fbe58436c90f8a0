/*
 * Preloads a native ad with the small interstitial ad id for a LoadingActivity, as a
 * suspend-lambda coroutine body, and only when AdConfig enables interstitial ads. invoke casts its
 * arguments, builds a fresh task through create, runs invokeSuspend once, and returns Unit; the
 * body never suspends.
 */
package app.ui;

import com.evnelia.animation.sketchpro.app.activity.LoadingActivity;

import app.ads2.AdConfig;
import app.ads2.AdManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.CoroutineBuilders;

public final class LoadingNavigateTask extends SuspendLambda implements Function2<Object, Object, Object> {


    public final LoadingActivity activity;

    public LoadingNavigateTask(LoadingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o2;
        // Each invocation runs on a new task bound to the same activity, so this instance's state
        // is never reused.
        LoadingNavigateTask loadingNavigateTask = (LoadingNavigateTask) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        loadingNavigateTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadingNavigateTask(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {


        CoroutineBuilders.throwOnFailure(obj);
        // The static flag is read when the body runs, not when the task is built; when it is
        // false, nothing is preloaded and Unit is still returned.
        if (AdConfig.interstitialAdEnabled) {
            AdManager.preloadNativeAd(activity, AdManager.interstitialAdIdSmall);
        }
        return Unit.INSTANCE;
    }
}
