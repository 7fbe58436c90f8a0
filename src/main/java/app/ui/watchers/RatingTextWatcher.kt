/*
 * Enables the feedback submit button only while the text contains something besides whitespace.
 * The button is disabled at construction and rechecked after every edit, with a fresh lookup by id
 * each time.
 */
package app.ui.watchers

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.bindings.DialogFeedbackBinding
import com.evnelia.animation.sketchpro.app.R

/** Kind 1: the feedback dialog's submit button is enabled only while the feedback text is not blank. */
class RatingTextWatcher(private val binding: DialogFeedbackBinding, private val kind: Int) : TextWatcher {
    init {
        submit()?.isEnabled = false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // " " keeps submit disabled, while " a" enables it.
        submit()?.isEnabled = !s.isNullOrBlank()
    }

    /** The submit button (id R.id.btn_feedback_submit of the feedback layout). */
    private fun submit(): View? = binding.root.findViewById(R.id.btn_feedback_submit)
}
