/*
 * Starts deleting one creation when clicked. The work runs as a coroutine in the activity's
 * lifecycleScope, so it is cancelled with the activity, and deleteItemCoroutine closes the dialog
 * afterwards.
 */
package app.ui

import android.app.Dialog
import android.view.View
import com.evnelia.animation.sketchpro.app.activity.MyCreationsActivity
import app.animation.db.MyCreationsViewModel
import entity.CreationItem
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class DeleteClickListener(
    private val activity: MyCreationsActivity,
    private val viewModel: MyCreationsViewModel,
    private val item: CreationItem,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.lifecycleScope
            .launch { deleteItemCoroutine(viewModel, item, dialog) }
    }
}
