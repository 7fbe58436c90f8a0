/*
 * Wraps Kotlin coroutine builders and a few Android lookups as plain static methods, so Java
 * callers can start coroutines and read network, cookie and screen density state without Kotlin's
 * default-argument bridges.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.CookieManager;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Java-callable forms of Kotlin's coroutine builders (the compiler's $default bridges are synthetic and
 * cannot be called from Java), plus the small context helpers the ad code uses.
 */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /** Rethrows the exception when a resumed result is a failure. */
    public static void throwOnFailure(Object result) {
        // A successful result passes through without effect, and only a failure wrapper rethrows
        // its exception.
        ResultKt.throwOnFailure(result);
    }

    /** launch(scope, context, start, block) where bit 0 of defaults means no context and bit 1 no start. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        // Each bit marks an argument the caller left out: defaults 3 replaces both arguments,
        // while 2 keeps the context and replaces only start. A null argument is replaced too,
        // whatever the bits say.
        if (context == null || (defaults & 1) != 0) context = EmptyCoroutineContext.INSTANCE;
        if (start == null || (defaults & 2) != 0) start = CoroutineStart.DEFAULT;
        return BuildersKt.launch(scope, context, start, block);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Deferred async(CoroutineScope scope, Function2 block) {
        // Always runs in the scope's own context and starts at once, with no way to pass either
        // choice.
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    @SuppressWarnings("deprecation")
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that is still connecting also reports false.
        return info != null && info.isConnected();
    }

    /** The cookies stored for url, or null when there are none or no url. */
    public static String getCookieHeader(String url) {
        if (url == null) return null;
        try {
            return CookieManager.getInstance().getCookie(url);
        } catch (RuntimeException e) {
            // A failure to get the CookieManager or its cookies gives null, just like a url that
            // has no cookies.
            return null;
        }
    }

    public static int toDp(int pixels, Context context) {
        // Divides by the screen density in float and rounds: 300 px at density 2.0 gives 150, and
        // 301 px gives 150.5, which rounds to 151.
        return Math.round(pixels / context.getResources().getDisplayMetrics().density);
    }
}
