// Stand-in for Google UMP's internals (not served by Maven): the consent-info request handler
package app.background;

import android.os.Handler;
import android.os.Looper;

public class ConsentRequestHandler {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public PrivacyOptions privacyOptions;

    public interface PrivacyOptions {
        void load();
    }
}
