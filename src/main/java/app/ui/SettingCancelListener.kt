/*
 * When the settings dialog is cancelled, it clears every pending callback and message on the
 * autoScroller's handler; with no autoScroller it does nothing.
 */
package app.ui

import android.content.DialogInterface
import com.evnelia.animation.sketchpro.app.activity.SettingAnimationActivity

class SettingCancelListener(val activity: SettingAnimationActivity) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        val h = this.activity.autoScroller
        if (h != null) {
            h.handler.removeCallbacksAndMessages(null)
        }
    }
}
