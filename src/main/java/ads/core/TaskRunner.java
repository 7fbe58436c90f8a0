/*
 * Runs one of many background jobs, chosen by kind, and casts payload to the type that job
 * expects. The jobs load ad data, fire native impression and click tags in off-screen WebViews,
 * send tracking URLs, push MRAID max size and ready state, cancel zone retries, generate temporary
 * ads, notify mediation adapters, poll view visibility and video position, fetch an image, and
 * evict idle pooled connections. Results meant for the UI thread are posted to a Handler as
 * HandlerMessage objects that carry this runner. The static parse helpers turn a loader response
 * into a list of JSON ad objects.
 */
package ads.core;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.webkit.WebView;

import app.background.CancellableTask;
import app.background.DispatchRunnable;

import app.messaging.HandlerMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.geniee.gnadgooglefullscreeninterstitialmediationadapter.GNAdGoogleFullscreenInterstitialMediationAdapter;
import jp.co.geniee.gnadsdk.video.GNVideoViewActivity;

import ads.common.AdException;
import ads.common.HttpRequest;
import ads.common.Logger;
import ads.mediation.AdMediator;
import ads.inview.InViewChecker;
import ads.inview.InViewListener;
import ads.tmpad.AdItem;
import ads.tmpad.TmpAdGenerator;
import ads.tmpad.ZoneInfoRetryTask;
import ads.placement.PlacementType;
import ads.video.VideoAd;
import ads.nativead.NativeAdTracker;
import ads.support.AdHolder;
import ads.support.TimestampUtil;
import util.CoroutineBuilders;
import ads.mraid.MraidController;
import app.image.ImageLoader;
import app.display.ScreenMetrics;
import http.pool.ConnectionPool;
import http.util.CloseUtil;
import http.connection.Connection;

/**
 * kind is fixed at construction and selects the branch in run. payload must be the type that
 * branch casts to, or run throws ClassCastException.
 */
public final class TaskRunner implements Runnable {

    public final int kind;
    public final Object payload;

    public TaskRunner(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;

        // Kind 0 requests ad data on this thread for the app id held in the task's payload. If the
        // request fails, the error is logged and result stays null, but a HandlerMessage with code
        // 7 is still posted to the main handler, so the receiver must accept a null result.
        if (kind == 0) {
            DispatchRunnable task = (DispatchRunnable) payload;
            Object result = null;
            try {
                ((AdLoadRequest) task.context).logger.log(4, "GNAdLoader", "appId=" + (String) task.payload);
                result = DispatchRunnable.requestAdData(task, (String) task.payload);
            } catch (AdException e) {
                ((AdLoadRequest) task.context).logger.log(5, "", "Failed load Ad tag" + Log.getStackTraceString(e));
            }
            ((AdLoadRequest) task.context).mainHandler.post(new HandlerMessage(7, this, result));
            return;
        }

        // Kinds 11 and 12 render the native ad's impression or click HTML in a new WebView with
        // JavaScript enabled, so that scripts in the tag can run. The view is never attached to a
        // layout here.
        if (kind == 11) {
            NativeAdTracker nativeAdTracker = (NativeAdTracker) payload;
            WebView webView = new WebView(nativeAdTracker.ad.context.getApplicationContext());
            webView.getSettings().setJavaScriptEnabled(true);
            String html = androidx.fragment.app.s_2.n(new StringBuilder("<html><head></head><body>"),
                    nativeAdTracker.ad.impressionHtml, "</body></html>");
            // The wrapped document is loaded with a fixed https base URL, which gives relative
            // references in the tag an origin to resolve against.
            webView.loadDataWithBaseURL("https://a-mobile.genieesspv.jp", html, "text/html", "UTF-8", null);
            nativeAdTracker.ad.logger.log(4, "GNNativeAd", "onTrackingImpression tag: " + html);
            return;
        }

        if (kind == 12) {
            NativeAdTracker nativeAdTracker = (NativeAdTracker) payload;
            WebView webView = new WebView(nativeAdTracker.ad.context.getApplicationContext());
            webView.getSettings().setJavaScriptEnabled(true);
            // The replaced text is stored back into clickTag, not only used for this request.
            if (nativeAdTracker.ad.clickTag.indexOf("[TIMESTAMP]") != -1) {
                nativeAdTracker.ad.clickTag = TimestampUtil.replaceTimestamp(nativeAdTracker.ad.clickTag);
            }
            String html = androidx.fragment.app.s_2.n(new StringBuilder("<html><head></head><body>"),
                    nativeAdTracker.ad.clickTag, "</body></html>");
            webView.loadDataWithBaseURL("https://a-mobile.genieesspv.jp", html, "text/html", "UTF-8", null);
            nativeAdTracker.ad.logger.log(4, "GNNativeAd", "onTrackingClick tag: " + html);
            return;
        }

        // Kind 9 requests each tracking URL in order and adds the cookie header when one exists.
        // Any response code other than 200 throws AdException 1011, which the catch below absorbs.
        // The remaining URLs are then skipped, and nothing is reported back.
        if (kind == 9) {
            DispatchRunnable task = (DispatchRunnable) payload;
            try {
                // The cookie header is read once and reused for every URL.
                String cookie = CoroutineBuilders.getCookieHeader(null);
                for (String url : (List<String>) task.payload) {
                    ((Logger) task.target).log(4, "GNTrackingRequest", "run url=" + url);
                    HttpRequest request = new HttpRequest();
                    request.setUrl(url);
                    if (cookie != null) request.setCookie(cookie);
                    request.execute();
                    if (request.responseCode != 200) throw new AdException(1011);
                }
            } catch (AdException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Kind 6 measures the usable window and sends it to the MRAID bridge as setMaxSize. It
        // then announces readiness and updates the placement and state.
        if (kind == 6) {
            MraidController mraidController = (MraidController) payload;
            MraidController controller = (MraidController) mraidController.host;
            ScreenMetrics metrics = (ScreenMetrics) controller.metrics;
            // On API 30 and above the size is the window bounds minus the navigation-bar and
            // display-cutout insets, counted even while those bars are hidden. Example: a
            // 1080x2400 px window with a 126 px bottom bar gives 1080x2274 px before conversion to
            // dp.
            if (Build.VERSION.SDK_INT >= 30) {
                // Relies on metrics.windowManager already being set; only the older branch assigns
                // it here.
                WindowMetrics windowMetrics = ((WindowManager) metrics.windowManager).getCurrentWindowMetrics();
                WindowInsets windowInsets = windowMetrics.getWindowInsets();
                Insets insets = windowInsets.getInsetsIgnoringVisibility(
                        WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout());
                int insetsW = insets.right + insets.left;
                int insetsH = insets.top + insets.bottom;
                Rect bounds = windowMetrics.getBounds();
                Size size = new Size(bounds.width() - insetsW, bounds.height() - insetsH);
                ((Point) metrics.maxSize).x = CoroutineBuilders.toDp(size.getWidth(), (Context) metrics.context);
                ((Point) metrics.maxSize).y = CoroutineBuilders.toDp(size.getHeight(), (Context) metrics.context);
            } else {
                // On older APIs the window manager is looked up and stored on metrics, and the
                // default display size is used with no inset subtraction.
                WindowManager windowManager = (WindowManager) ((Context) metrics.context).getSystemService("window");
                metrics.windowManager = windowManager;
                windowManager.getDefaultDisplay().getSize((Point) metrics.displaySize);
                ((Point) metrics.maxSize).x = CoroutineBuilders.toDp(((Point) metrics.displaySize).x, (Context) metrics.context);
                ((Point) metrics.maxSize).y = CoroutineBuilders.toDp(((Point) metrics.displaySize).y, (Context) metrics.context);
            }
            Point maxSize = (Point) metrics.maxSize;
            if (maxSize != null) {
                // Sent as "x,y" in dp, for example "360,640".
                String str = maxSize.x + "," + maxSize.y;
                controller.callMraid("setMaxSize", str);
            }
            MraidController mraidControllerInner = (MraidController) mraidController.host;
            // The ready event is injected only when the placement type is not NONE. The two calls
            // after this check set placement to DEFAULT and refresh state either way.
            if (((PlacementType) mraidControllerInner.placementType) != PlacementType.NONE) {
                Logger nicLogger = (Logger) mraidControllerInner.logger;
                String tagStr = (String) mraidControllerInner.tag;
                String msg = "javascript:window.mraidbridge.notifyReadyEvent();";
                nicLogger.log(4, androidx.fragment.app.s_2.n(new StringBuilder(), tagStr, ">GNSMraid"), msg);
                ((WebView) mraidControllerInner.webView).loadUrl(msg);
            }
            ((MraidController) mraidController.host).setPlacementType(PlacementType.DEFAULT);
            ((MraidController) mraidController.host).refreshState();

            return;
        }

        // Kind 3 stops a zone-info retry. A finished task is only logged; otherwise its
        // cancellable, if present, gets cancel(true).
        if (kind == 3) {
            ZoneInfoRetryTask task = (ZoneInfoRetryTask) payload;
            if (task.isFinished()) {
                task.logger.log(4, "Mediator", "Quit ZoneInfoRetryTask");
            } else {
                CancellableTask cancellable = task.cancellable;
                if (cancellable != null) {
                    cancellable.cancel(true);
                }
            }
            return;
        }

        // Kind 4 handles at most one ad per run, the first in unprocessedAds. It stops early when
        // the app is in the background or a high-priority ad is already held, and it clears the
        // loading flag once the list is empty.
        if (kind == 4) {
            TmpAdGenerator generator = (TmpAdGenerator) payload;
            generator.logger.logInfo(3, "Imt", "TmpAD generation processing start");
            if (generator.isInBackground()) {
                generator.logger.logInfo(3, "Imt", "it moved to the background so once it ended TmpAD generation task");
                return;
            }
            if (generator.hasHighPriorityAd()) {
                generator.logger.logInfo(3, "Imt", "Since we already acquired a high priority AD, it ends. Since it is foreground, the load request flag is turned off");
                generator.finish();
                return;
            }
            generator.logger.logInfo(3, "Imt", "Number of unprocessed AD remaining " + generator.unprocessedAds.size());
            if (generator.unprocessedAds.size() > 0) {
                AdItem adItem = (AdItem) generator.unprocessedAds.get(0);
                com.bumptech.glide.c_2.u(new StringBuilder("Start TmpAD generation processing "), adItem.id,
                        generator.logger, 3, "Imt");
                generator.prepareAd();
                generator.commitAd();
                com.bumptech.glide.c_2.u(new StringBuilder("Create TmpAD "), adItem.id, generator.logger, 3, "Imt");
                // After createTmpAd the item is always removed and an error reported, whatever
                // this call did. That shortens the list by one per run. shouldRetry picks the
                // code: 80001 when true, 81011 otherwise.
                generator.createTmpAd(adItem);
                com.bumptech.glide.c_2.u(new StringBuilder("Deletion from unprocessed AD because creation failed "),
                        adItem.id, generator.logger, 3, "Imt");
                generator.unprocessedAds.remove(adItem);
                if (generator.shouldRetry(adItem)) {
                    generator.reportError(new AdException(adItem.id, 80001, adItem.tag, 0));
                } else {
                    generator.reportError(new AdException(adItem.id, 81011, adItem.tag, 0));
                }
            } else {
                generator.logger.logInfo(3, "Imt", "TmpAD geneation processing end");
                generator.setLoading(false);
            }
            return;
        }

        // Kind 5 applies the same per-item steps as kind 4 to every item in queue.items in one
        // run, between startGeneration and finishGeneration. In the background it only logs.
        if (kind == 5) {
            TmpAdGenerator generator = (TmpAdGenerator) payload;
            generator.logger.logInfo(3, "Wifi", "TmpAD generation start");
            if (generator.isInBackground()) {
                generator.logger.logInfo(3, "Wifi", "it moved to the background so once it ended TmpAD generation task");
            } else {
                generator.startGeneration();
                Iterator<AdItem> it = ((ArrayList<AdItem>) generator.queue.items).iterator();
                while (it.hasNext()) {
                    AdItem adItem = it.next();
                    generator.prepareAd();
                    generator.commitAd();
                    com.bumptech.glide.c_2.u(new StringBuilder("TmpAD Create "), adItem.id, generator.logger, 3, "Wifi");
                    generator.createTmpAd(adItem);
                    com.bumptech.glide.c_2.u(new StringBuilder("Deletion from unprocessed AD because creation failed "),
                            adItem.id, generator.logger, 3, "Wifi");
                    generator.unprocessedAds.remove(adItem);
                    if (generator.shouldRetry(adItem)) {
                        generator.reportError(new AdException(adItem.id, 80001, adItem.tag, 0));
                    } else {
                        generator.reportError(new AdException(adItem.id, 81011, adItem.tag, 0));
                    }
                }
                generator.logger.logInfo(3, "Wifi", "TmpAD generation end");
                generator.finishGeneration();
            }
            return;
        }

        switch (kind) {
            // Kind 1 logs the interstitial load success, then calls onAdLoaded through the
            // mediation adapter.
            case 1: {
                AdMediator mediator = (AdMediator) payload;
                mediator.logger.log(4, "Mediator", "Fullscreen interstitial load success Successful application side notification");
                GNAdGoogleFullscreenInterstitialMediationAdapter adapter =
                        (GNAdGoogleFullscreenInterstitialMediationAdapter) ((AdHolder) mediator.adHolder).adapter;
                adapter.e.log(4, adapter.a, "fullscreenInterstitialAdDidReceiveAd load success");
                adapter.d.onAdLoaded();
                return;
            }
            // Kind 2 is a visibility poll that reposts itself every 1000 ms while the checker has
            // a handler. Setting that handler to null ends the polling.
            case 2: {
                InViewChecker inViewChecker = (InViewChecker) payload;
                Boolean visible = Boolean.FALSE;
                // Visibility is computed only when the view has a parent and a root view and is
                // shown; otherwise it stays FALSE.
                if (inViewChecker.view.getParent() != null
                        && inViewChecker.view.getRootView() != null
                        && InViewChecker.isShown(inViewChecker.view)) {
                    inViewChecker.computeVisible();
                    visible = inViewChecker.cachedVisible;
                }
                // The listener runs on a change or when forceNotify is set. lastState and
                // forceNotify update only when the listener returns true, so a false return
                // repeats the call on the next poll.
                if (inViewChecker.lastState != visible || inViewChecker.forceNotify) {
                    InViewListener listener = inViewChecker.listener;
                    if (listener != null) {
                        if (listener.onVisibilityChanged(visible)) {
                            inViewChecker.forceNotify = false;
                            inViewChecker.lastState = visible;
                        }
                    } else {
                        inViewChecker.logger.log(5, "GNSInViewCheck", "GNSInViewCheckListener is null");
                    }
                }
                Handler handler = inViewChecker.handler;
                if (handler != null) {
                    handler.postDelayed(this, 1000L);
                }
                return;
            }
            case 10: {
                // Kind 10 blocks its thread while activity.d is 1. Every 250 ms it copies
                // getCurrentPosition() into g when playing. An interrupt is logged and does not
                // end the loop.
                GNVideoViewActivity activity = (GNVideoViewActivity) payload;
                while (activity.d == 1) {
                    if (activity.c.isPlaying()) {
                        activity.g = activity.c.getCurrentPosition();
                    }
                    try {
                        Thread.sleep(250L);
                    } catch (InterruptedException e) {
                        activity.b.log(4, "GNVideoViewActivity", "thread error");
                    }
                }
                activity.b.log(4, "GNVideoViewActivity", "video thread exit");
                return;
            }
            // Kind 7 downloads and decodes the image at the loader's url on this thread, then
            // posts a HandlerMessage with code 13 carrying the bitmap. The bitmap is null after an
            // IOException or when decodeStream cannot decode the data. Nothing is posted without a
            // handler.
            case 7: {
                Object adView = payload;
                Object bitmap = null;
                try (InputStream in = (InputStream) new URL((String) ((ImageLoader) adView).url).getContent()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    Log.e("AsyncTaskLoadImage", String.valueOf(e.getMessage()));
                }
                Handler handler = (Handler) ((ImageLoader) adView).handler;
                if (handler != null) {
                    handler.post(new HandlerMessage(13, this, bitmap));
                }
                return;
            }
            case 8: {
                // Kind 8 logs the reward video load success and shows the ad at once.
                AdMediator mediator = (AdMediator) payload;
                mediator.logger.log(4, "Mediator", "Video reword load success Successful application side notification");
                ((VideoAd) mediator.adHolder).show();
                return;
            }
            default: {
                // Evicts idle connections, then waits until the next one is due.
                ConnectionPool pool = (ConnectionPool) payload;
                // Reached for any kind not handled above. The loop returns only when the pool
                // holds no connections, after it clears cleanupRunning.
                while (true) {
                    long now = System.nanoTime();
                    long nsToNextEviction;
                    evict: {
                        Connection longestIdle;
                        synchronized (pool) {
                            longestIdle = null;
                            long longestIdleNs = Long.MIN_VALUE;
                            int idleCount = 0;
                            int inUseCount = 0;

                            for (Connection c : (ArrayDeque<Connection>) pool.connections) {
                                // A positive result counts the connection as in use and keeps it
                                // out of the longest-idle search.
                                int state = pool.checkConnection(c, now);
                                if (state > 0) {
                                    inUseCount++;
                                    continue;
                                }
                                idleCount++;
                                long idleNs = now - c.idleAtNanos;
                                if (idleNs > longestIdleNs) {
                                    longestIdleNs = idleNs;
                                    longestIdle = c;
                                }
                            }

                            // Evicts when the longest idle time reaches keepAliveNanos or when
                            // idle connections exceed maxIdleConnections. With no idle connections
                            // longestIdleNs stays Long.MIN_VALUE, so this branch never picks a
                            // null connection. Example: keep-alive 300 s, longest idle 120 s, 2
                            // idle under a limit of 5: nothing is evicted and the wait is 180 s.
                            if (longestIdleNs >= pool.keepAliveNanos || idleCount > pool.maxIdleConnections) {
                                pool.connections.remove(longestIdle);
                            } else if (idleCount > 0) {
                                nsToNextEviction = pool.keepAliveNanos - longestIdleNs;
                                break evict;
                            } else if (inUseCount > 0) {
                                nsToNextEviction = pool.keepAliveNanos;
                                break evict;
                            } else {
                                pool.cleanupRunning = false;
                                nsToNextEviction = -1L;
                                break evict;
                            }
                        }
                        // The socket is closed outside the lock. The zero delay makes the loop
                        // rescan at once for more evictions.
                        CloseUtil.closeQuietly(longestIdle.socket);
                        nsToNextEviction = 0L;
                    }

                    if (nsToNextEviction == -1L) return;
                    if (nsToNextEviction > 0L) {
                        // Object.wait takes milliseconds plus a nanosecond remainder, so
                        // 180,000,500,000 ns becomes 180000 ms plus 500000 ns.
                        long waitMillis = nsToNextEviction / 1000000L;
                        long waitNanos = nsToNextEviction - (1000000L * waitMillis);
                        synchronized (pool) {
                            try {
                                // A notify on the pool or an ignored interrupt ends the wait
                                // early, and the loop then rescans.
                                pool.wait(waitMillis, (int) waitNanos);
                            } catch (InterruptedException ignored) {}
                        }
                    }
                }
            }
        }
    }

    /**
     * The ads of a loader response, in a new list; see parseInto.
     */
    public static ArrayList parse(String response) {
        ArrayList items = new ArrayList();
        parseInto(response, items);
        return items;
    }

    /**
     * Adds the ads of a loader response to items, each as its JSON object. The response is one ad
     * object or an array of them; an empty response adds nothing. Text that is not JSON throws
     * AdException 20001.
     */
    public static void parseInto(String response, ArrayList items) {
        // A null or whitespace-only response returns before any JSON parsing.
        if (response == null || response.trim().isEmpty()) return;
        try {
            Object parsed = new org.json.JSONTokener(response).nextValue();
            if (parsed instanceof org.json.JSONArray) {
                org.json.JSONArray array = (org.json.JSONArray) parsed;
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws for an element that is not an object, which becomes
                    // AdException 20001. Elements added before it stay in items.
                    items.add(array.getJSONObject(i));
                }
            } else if (parsed instanceof org.json.JSONObject) {
                items.add(parsed);
            } else {
                // Top-level values other than an object or array, such as a bare number, also end
                // in 20001.
                throw new AdException(20001);
            }
        } catch (org.json.JSONException e) {
            throw new AdException(20001);
        }
    }
}
