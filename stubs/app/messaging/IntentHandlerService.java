// Stand-in for Firebase Messaging's internals (not served by Maven): its intent-handling service
package app.messaging;

import android.content.Intent;

import java.util.concurrent.atomic.AtomicInteger;

public class IntentHandlerService {
    public static final AtomicInteger counter = new AtomicInteger();

    public void handleIntent(Intent intent) { throw new UnsupportedOperationException("Firebase Messaging internals are not part of this build"); }
}
