/*
 * Preloads a native ad with the small native ad id for a SplashActivity when AdConfig enables
 * collapsible ads, as a suspend-lambda coroutine body. invoke casts its arguments, builds a fresh
 * task through create, runs invokeSuspend once, and returns Unit; nothing here suspends.
 */
package app.ui;

import com.evnelia.animation.sketchpro.app.activity.SplashActivity;

import app.ads2.AdConfig;
import app.ads2.AdManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.CoroutineBuilders;

public final class SplashAdTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SplashActivity activity;

    public SplashAdTask(SplashActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o2;
        // The new task is bound to the same activity and the given continuation, and the scope
        // argument is not kept.
        SplashAdTask splashAdTask = (SplashAdTask) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        splashAdTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashAdTask(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineBuilders.throwOnFailure(obj);
        // The flag is read when the body runs; when it is false no preload starts and Unit is
        // still returned.
        if (AdConfig.collapsibleAdEnabled) {
            AdManager.preloadNativeAd(activity, AdManager.nativeAdIdSmall);
        }
        return Unit.INSTANCE;

    }
}
