/*
 * Applies a sort choice from the bottom sheet: option 0 picks NEWEST, 1 picks OLDEST, 2 picks AZ
 * and any other value picks ZA. Each branch stores the order on the activity, refilters the
 * adapter with it and the current tab flag, then closes the sheet.
 */
package app.ui

import android.view.View
import com.evnelia.animation.sketchpro.app.activity.MyCreationsActivity
import app.adapters.SortOrder
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class SortOptionClickListener(
    private val activity: MyCreationsActivity,
    private val dialog: BottomSheetDialog,
    private val option: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (option) {
            0 -> {
                // sortOrder is assigned before filter runs because filter reads it back from the
                // activity. The stored value is also what the next sort sheet highlights.
                activity.sortOrder = SortOrder.NEWEST
                activity.adapter.filter(
                    activity.initialized,
                    activity.sortOrder,
                    null
                )
                dialog.dismiss()
            }
            1 -> {
                activity.sortOrder = SortOrder.OLDEST
                activity.adapter.filter(
                    activity.initialized,
                    activity.sortOrder,
                    null
                )
                dialog.dismiss()
            }
            2 -> {
                activity.sortOrder = SortOrder.AZ
                activity.adapter.filter(
                    activity.initialized,
                    activity.sortOrder,
                    null
                )
                dialog.dismiss()
            }
            else -> {
                activity.sortOrder = SortOrder.ZA
                activity.adapter.filter(
                    activity.initialized,
                    activity.sortOrder,
                    null
                )
                dialog.dismiss()
            }
        }
    }
}
