/*
 * Keeps a reference to a SplashActivity and has no behaviour of its own.
 */
package app.ui;

import com.evnelia.animation.sketchpro.app.activity.SplashActivity;

public final class SplashHolder {

    public final SplashActivity activity;

    public SplashHolder(SplashActivity activity) {
        this.activity = activity;
    }
}
