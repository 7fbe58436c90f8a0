/*
 * Preloads an interstitial ad for a LoadingActivity when splash ads are enabled and GifExporter's
 * open flag for that activity is false, as a suspend-lambda coroutine body. invoke casts its
 * arguments, builds a fresh task through create, runs invokeSuspend once, and returns Unit;
 * nothing here suspends.
 */
package app.ui;

import com.evnelia.animation.sketchpro.app.activity.LoadingActivity;

import app.ads2.AdConfig;
import app.ads2.AdManager;
import app.consent.GifExporter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.CoroutineBuilders;

public final class LoadingPermissionTask extends SuspendLambda implements Function2<Object, Object, Object> {


    public final LoadingActivity activity;

    public LoadingPermissionTask(LoadingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o2;
        // The new task keeps the activity and takes the given continuation; the scope argument is
        // not stored.
        LoadingPermissionTask loadingPermissionTask = (LoadingPermissionTask) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        loadingPermissionTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadingPermissionTask(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineBuilders.throwOnFailure(obj);

        // Both conditions must hold for the preload. The flag is checked first, so readOpenFlag is
        // called only while splash ads are enabled, and a true open flag skips the preload.
        if (AdConfig.splashAdEnabled) {
            if (!GifExporter.readOpenFlag(activity)) {
                AdManager.preloadInterstitialAd(activity, AdManager.interstitialAdId);
            }
        }
        return Unit.INSTANCE;

    }
}
