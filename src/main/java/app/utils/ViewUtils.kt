/*
 * Stateless helpers shared by screens: a permission check chosen by API level, a coloured
 * highlight of a substring, a vertical icon-and-label tab view, and setting a dialog window's
 * system UI flags. None of them keep state, so any screen can call them at any time.
 */
package app.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/** The app's small view and permission helpers. */
object ViewUtils {
    /** Whether the app may read the user's images: READ_MEDIA_IMAGES from API 33, WRITE_EXTERNAL_STORAGE below. */
    @JvmStatic
    fun hasImagePermission(context: Context): Boolean {
        // From API 33, media access is requested per media type, so the check asks for image
        // access there; below 33 it checks the storage write permission.
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.WRITE_EXTERNAL_STORAGE
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /** [text] with the first occurrence of [part] in [color]. */
    @JvmStatic
    fun highlight(text: String, part: String, color: Int): CharSequence {
        val spannable = SpannableString(text)
        // Only the first match is coloured, e.g. highlight("a b a", "a", c) colours just index 0
        // to 1; a part that is not found leaves the text plain.
        val start = text.indexOf(part)
        if (start >= 0) {
            // EXCLUSIVE_EXCLUSIVE stops the span from growing over text inserted later at either
            // edge.
            spannable.setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /** A tab's custom view: the icon above its label. */
    @JvmStatic
    fun tabView(context: Context, iconRes: Int, textRes: Int): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        val icon = ImageView(context)
        icon.setImageResource(iconRes)
        // The icon is 64 by 64 raw pixels, not dp, so it looks smaller on denser screens.
        layout.addView(icon, LinearLayout.LayoutParams(64, 64))
        val label = TextView(context)
        label.setText(textRes)
        label.gravity = Gravity.CENTER
        // The label gets the LinearLayout's default wrap-content parameters.
        layout.addView(label)
        return layout
    }

    /** Gives a dialog's window the same immersive flags as the full-screen activities. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun hideSystemBars(window: Window) {
        // The constant replaces every system UI flag on the decor view at once instead of adding
        // to the current ones.
        window.decorView.systemUiVisibility = 5894
    }
}
