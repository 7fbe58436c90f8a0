/*
 * Base activity that keeps its window in immersive fullscreen and adds a short-toast helper for
 * subclasses.
 */
package app.ui

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

abstract class FullscreenActivity : AppCompatActivity() {
    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Immersive sticky fullscreen with hidden status and navigation bars.
        this.window.decorView.systemUiVisibility = 5894
    }

    /**
     * Final, so subclasses cannot drop the reapplication below; the flags are set again each time
     * the window regains focus.
     */
    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            this.window.decorView.systemUiVisibility = 5894
        }
    }
}
