/*
 * Binds a DrawActivity to a DrawCallback, holding only the activity reference.
 */
package app.ui;

import com.evnelia.animation.sketchpro.app.activity.DrawActivity;

import drawing.DrawCallback;

public final class DrawHolder implements DrawCallback {


    public final DrawActivity activity;

    public DrawHolder(DrawActivity activity) {
        this.activity = activity;
    }
}
