/*
 * Runs one of twenty-two deferred tasks picked by kind, each using a target and two arguments that
 * the branch casts to its own types, so a wrong pairing of kind and values fails with
 * ClassCastException. Kinds 0, 4, 5, 6 and 18 hold logic: starting font metadata loading on a
 * supplied executor, bridging a callable's task into a TaskCompletionSource, handling an intent
 * and then completing a source, logging a personalization assignment when a key's choice changes,
 * and showing an app-open ad or moving past the splash screen. Most remaining kinds only hand
 * their three values to a static method.
 */
package app.dispatch

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout
import android.widget.TextView
import app.ads.AppOpenAdState
import app.ads.AppStateManager
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsLoggerImpl
import app.callbacks.ConsentCallback
import app.common.ObjectHolder
import app.concurrency.TaskContinuation
import app.concurrency.TaskUtils
import app.remoteconfig.internal.ConfigContainer
import app.config.ConfigGetter
import app.emoji.BackgroundLoader
import app.inject.ComponentProvider
import app.messaging.IntentHandlerService
import app.personalization.PersonalizationTracker
import app.sql.QueryInterceptor
import app.ui.SplashHolder
import com.airbnb.lottie.LottieAnimationView
import com.applovin.sdk.AppLovinPostbackListener
import com.evnelia.animation.sketchpro.app.activity.SplashActivity
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.ironsource.cd
import com.ironsource.dj
import com.ironsource.e4_2
import com.ironsource.e6_2
import com.ironsource.kh
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.r3_2
import com.ironsource.`r3_2$c`
import com.ironsource.th
import com.ironsource.uf
import com.ironsource.vh
import com.ironsource.xf
import com.ironsource.y4_2
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import org.json.JSONObject
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.regex.Pattern
import com.evnelia.animation.sketchpro.app.R

class DispatchRunnable(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val kind: Int,
) : Runnable {

    // kind selects which deferred task runs with the three captured values
    override fun run() {
        when (kind) {
            0 -> {
                val loader = target as BackgroundLoader
                val callback = firstArg as com.bumptech.glide.e_2
                val executor = secondArg as ThreadPoolExecutor
                try {
                    // A null config throws here, so the catch below reports the missing provider
                    // through the callback.
                    val config = com.bumptech.glide.f_2
                        .c(loader.context) ?: throw RuntimeException(
                        "EmojiCompat font provider not available on this device."
                    )
                    val metadataLoader = config.metadataLoader as FontMetadataLoader
                    // The executor is stored under the loader's lock so it is in place before load
                    // is called.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.loadingExecutor = executor
                    }
                    // Loading completes through LoadCallback, which receives both the callback and
                    // the executor.
                    config.metadataLoader.load(LoadCallback(callback, executor))
                } catch (throwable: Throwable) {
                    // Any failure, including the missing provider, is passed to the callback, and
                    // the executor is shut down so it accepts no further tasks.
                    callback.w(throwable)
                    executor.shutdown()
                }
            }

            1 -> {
                target as QueryInterceptor
                firstArg as String
                secondArg as List<*>
                throw NullPointerException()
            }

            2 -> {
                // Kinds 2 and 3, like 7 to 17, 19 and 20, only cast their values and forward them
                // to a static method.
                com.applovin.impl.adview.a_2.n(
                    target as com.applovin.impl.adview.a_2,
                    firstArg as String,
                    secondArg as String
                )
            }

            3 -> {
                com.applovin.impl.sdk.network.b_2.f(
                    target as com.applovin.impl.sdk.network.b_2,
                    firstArg as com.applovin.impl.sdk.network.d_2,
                    secondArg as AppLovinPostbackListener
                )
            }

            4 -> {
                val callable = target as Callable<*>
                val executor = firstArg as Executor
                val completionSource = secondArg as TaskCompletionSource<Any?>
                val executorService: ExecutorService = TaskUtils.executor
                try {
                    // The callable must return a Task; its outcome is relayed to the completion
                    // source through TaskContinuation on the given executor.
                    val task = callable.call() as Task<Any?>
                    task.continueWith(executor, TaskContinuation(2, completionSource))
                } catch (e: Exception) {
                    // An Exception from call() or from the cast fails the source instead of
                    // escaping; Errors still propagate.
                    completionSource.setException(e)
                }
            }

            5 -> {
                val service = target as IntentHandlerService
                val intent = firstArg as Intent
                val completionSource = secondArg as TaskCompletionSource<Void>
                val counter = IntentHandlerService.counter
                try {
                    service.handleIntent(intent)
                } finally {
                    // Completing in finally releases waiters even when handleIntent throws, while
                    // the exception still propagates out of run.
                    completionSource.setResult(null)
                }
            }

            6 -> {
                val tracker = target as PersonalizationTracker
                val key = firstArg as String
                val container = secondArg as ConfigContainer
                val pattern: Pattern = ConfigGetter.pattern
                val state: ObjectHolder = tracker.state
                val logger = (state.provider as ComponentProvider).get() as AnalyticsLogger?
                if (logger != null) {
                    val metadata: JSONObject = container.personalizationMetadata
                    // Both JSON objects must be non-empty and the key must have a metadata entry
                    // with a non-empty choiceId, or nothing happens.
                    if (metadata.length() >= 1) {
                        val configs: JSONObject = container.configs
                        if (configs.length() >= 1) {
                            // optJSONObject gives null when the key is absent or its value is not
                            // an object.
                            val entry: JSONObject? = metadata.optJSONObject(key)
                            if (entry != null) {
                                val choiceId = entry.optString("choiceId")
                                if (!choiceId.isEmpty()) {
                                    val choices = state.choices as MutableMap<Any?, Any?>
                                    // Check and store happen together under the map's lock, so
                                    // each change of choice is logged once: choice a logs, a
                                    // second a returns here, a later b logs again.
                                    synchronized(choices) {
                                        if (choiceId == choices[key]) {
                                            return
                                        }
                                        choices[key] = choiceId
                                    }
                                    val assignment = Bundle()
                                    assignment.putString("arm_key", key)
                                    assignment.putString("arm_value", configs.optString(key))
                                    assignment.putString(
                                        "personalization_id",
                                        entry.optString("personalizationId")
                                    )
                                    // armIndex falls back to -1 when the entry lacks it.
                                    assignment.putInt("arm_index", entry.optInt("armIndex", -1))
                                    assignment.putString("group", entry.optString("group"))
                                    val loggerImpl: AnalyticsLoggerImpl = logger as AnalyticsLoggerImpl
                                    // Both events use origin fp and are logged outside the lock;
                                    // the second carries only the choice id.
                                    loggerImpl.logEvent("fp", assignment, "personalization_assignment")
                                    val choiceBundle = Bundle()
                                    choiceBundle.putString("_fpid", choiceId)
                                    loggerImpl.logEvent("fp", choiceBundle, "_fpc")
                                }
                            }
                        }
                    }
                }
            }

            7 -> {
                dj.P(
                    target as dj,
                    firstArg as AdapterNativeAdData,
                    secondArg as AdapterNativeAdViewBinder
                )
            }

            8 -> {
                e4_2.b(
                    target as e4_2, firstArg as ImpressionDataListener,
                    secondArg as ImpressionData
                )
            }

            9 -> {
                e6_2.c(target as e6_2, firstArg as uf, secondArg as cd)
            }

            10 -> {
                kh.k(target as kh, firstArg as String, secondArg as Activity)
            }

            11 -> {
                kh.f(target as IronSourceError, firstArg as AdInfo, secondArg as kh)
            }

            12 -> {
                `r3_2$c`.c(target as r3_2, firstArg as String, secondArg as r3_2.d_2)
            }

            13 -> {
                th.r(target as IronSourceError, firstArg as AdInfo, secondArg as th)
            }

            14 -> {
                th.o(target as th, firstArg as String, secondArg as Activity)
            }

            15 -> {
                vh.d(
                    target as Context,
                    firstArg as LevelPlayInitRequest,
                    secondArg as LevelPlayInitListener
                )
            }

            16 -> {
                xf.b(target as InitRequest, firstArg as Context, secondArg as InitListener)
            }

            17 -> {
                y4_2.J(
                    target as y4_2,
                    firstArg as android.view.View,
                    secondArg as FrameLayout.LayoutParams
                )
            }

            18 -> {
                val adLoader = target as AppOpenAdState
                // A null animation view is allowed and is simply not hidden.
                val animationView: View? = firstArg as LottieAnimationView?
                val appOpenAd = secondArg as AppOpenAd
                // The ad is shown only when ads are not disabled app-wide and this load was not
                // cancelled; otherwise the splash activity moves on to its next screen.
                if (!AppStateManager.getInstance().adsDisabled && !adLoader.cancelled) {
                    Log.d("APP OPEN ADS", "Show")
                    try {
                        val dialog: Dialog? = adLoader.dialog
                        var lockedMessage: TextView? = null
                        if (dialog != null) {
                            // The loading text is looked up only when a dialog exists.
                            lockedMessage = dialog.findViewById<TextView?>(R.id.tv_loading_ad)
                        }

                        if (animationView != null) {
                            animationView.visibility = android.view.View.INVISIBLE
                        }
                        if (lockedMessage != null) {
                            lockedMessage.visibility = android.view.View.INVISIBLE
                        }
                    } catch (e: Exception) {
                    }

                    // Failures while hiding the views are swallowed above, so the paid-event
                    // listener is still registered and the ad is still shown over the stored
                    // activity.
                    appOpenAd.setOnPaidEventListener(ConsentCallback(13, adLoader, appOpenAd))
                    appOpenAd.show(adLoader.activity)
                } else {
                    val holder: SplashHolder = adLoader.splashHolder
                    val counter = SplashActivity.DEFAULT_COUNT
                    holder.activity.openNextScreen()
                }
            }

            19 -> {
                LoadOperationState.b(
                    target as LoadOperationState, firstArg as UnityAds.UnityAdsLoadError,
                    secondArg as String
                )
            }

            20 -> {
                val listener = target as IUnityAdsInitializationListener
                val error = firstArg as UnityAds.UnityAdsInitializationError
                val message = secondArg as String
                // Passes the initialization error and its message on to a static method.
                SdkProperties.a(listener, error, message)
            }

            else -> {
                // Any kind above 20 lands here and casts its values for WebView.a.
                WebView.a(
                    target as WebView,
                    firstArg as String,
                    secondArg as ValueCallback<String>
                )
            }
        }
    }
}
