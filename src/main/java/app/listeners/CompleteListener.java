/*
 * Runs when the fetch-and-activate task settles and always calls next afterwards.
 */
package app.listeners;

import android.util.Log;
import app.ads2.AdConfig;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0: the end of the splash's remote-config chain. Whether it succeeded or not the next step runs; after a
 * failure the values already active (defaults and earlier activations) are handed to AdConfig first.
 */
public final class CompleteListener implements OnCompleteListener<Object> {
    private final Function0<?> next;
    private final int kind;

    public CompleteListener(Function0<?> next, int kind) {
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        // On success, activate has already fed AdConfig; only a failed chain needs this extra
        // publish.
        if (!task.isSuccessful()) {
            Log.w("FirebaseRemoteConfig", "Fetch and activate failed; using the active values.", task.getException());
            AdConfig.remoteConfig.publishToAdConfig();
        }
        // Runs after publishing, so the next step finds AdConfig already filled.
        next.invoke();
    }
}
