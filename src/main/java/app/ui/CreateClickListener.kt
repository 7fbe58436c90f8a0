/*
 * Handles the three buttons of the project-name screen by kind: back, clearing the name field, and
 * moving on to ProgressActivity with the typed name.
 */
package app.ui

import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.evnelia.animation.sketchpro.app.activity.CreateActivity
import com.evnelia.animation.sketchpro.app.activity.ProgressActivity
import com.evnelia.animation.sketchpro.app.R

class CreateClickListener(val activity: CreateActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                this.activity.performBackPressed()
            }
            1 -> {
                // The window token comes from whichever view has focus; with no focused view a
                // null token is passed.
                val systemService = this.activity.getSystemService("input_method") as InputMethodManager
                val currentFocus: View? = this.activity.currentFocus
                systemService.hideSoftInputFromWindow(currentFocus?.getWindowToken(), 0)
                // Focus is cleared as well as the text, so the field no longer holds the input
                // focus.
                this.activity.binding.nameInput.clearFocus()
                this.activity.binding.nameInput.setText("")
            }
            else -> {
                // isBlank treats an input of only spaces as empty, so it shows the toast and stays
                // on this screen.
                if (this.activity.binding.nameInput.getText().toString().isBlank()) {
                    Toast.makeText(this.activity, this.activity.getText(R.string.name_must_not_be_empty), Toast.LENGTH_SHORT).show()
                } else {
                    // The name goes on untrimmed, so "  cat " arrives with its spaces, and the
                    // guide flag defaults to true when the launching intent did not set it.
                    this.activity.startActivity(Intent(this.activity, ProgressActivity::class.java).putExtra("KEY_PROJECT_NAME", this.activity.binding.nameInput.getText().toString()).putExtra("KEY_IS_GUIDE", this.activity.intent.getBooleanExtra("KEY_IS_GUIDE", true)))
                }
            }
        }
    }
}
