/*
 * Handles the back and tab clicks on the creations screen, chosen by the action code: 0 goes back,
 * 1 and 2 switch between the initialized and other tabs, and any other value opens a bottom sheet
 * for choosing the sort order. Tab switches write activity.initialized and refilter the adapter
 * with the current sortOrder. That tab and sort state lives on the activity and is shared with
 * SortOptionClickListener and MyCreationsItemAction. The sort sheet highlights the current order
 * and delegates each choice to SortOptionClickListener.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.evnelia.animation.sketchpro.app.activity.MyCreationsActivity
import app.adapters.SortOrder
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.viewbinding.ViewBindings
import com.evnelia.animation.sketchpro.app.R

internal class MyCreationsClickListener(
    private val activity: MyCreationsActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                // The flag is set before filtering so that later refilters, such as after a sort
                // change or a list reload, keep showing this tab.
                activity.initialized = true
                activity.adapter.filter(true, activity.sortOrder, null)
                // The selected tab gets the tab_selected tint, while the other tab is reset to a
                // zero tint and #A4A4A4 text, so after this click only one tab looks active.
                activity.getBinding().initializedTab.setTextColor(-1)
                activity.getBinding().initializedTab.backgroundTintList =
                    ColorStateList.valueOf(activity.getColor(R.color.tab_selected))
                activity.getBinding().otherTab.setTextColor(Color.parseColor("#A4A4A4"))
                activity.getBinding().otherTab.backgroundTintList = ColorStateList.valueOf(0)
            }
            2 -> {
                // Mirrors action 1 with the roles of the two tabs swapped, passing false to the
                // adapter's filter.
                activity.initialized = false
                activity.adapter.filter(false, activity.sortOrder, null)
                activity.getBinding().otherTab.setTextColor(-1)
                activity.getBinding().otherTab.backgroundTintList =
                    ColorStateList.valueOf(activity.getColor(R.color.tab_selected))
                activity.getBinding().initializedTab.setTextColor(Color.parseColor("#A4A4A4"))
                activity.getBinding().initializedTab.backgroundTintList = ColorStateList.valueOf(0)
            }
            else -> {
                // Open sort dialog
                // A new dialog and view are built on every click, so no highlight carries over
                // from an earlier opening.
                val dialog4 = BottomSheetDialog(activity)

                val dialogView = activity.layoutInflater.inflate(R.layout.bottom_sheet_sort, null as ViewGroup?, false)
                // All four sort buttons must exist in the layout; a missing one throws with its
                // resource name before the sheet is shown.
                val btnAz = ViewBindings.findChildViewById<TextView>(dialogView, R.id.btn_sort_az)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + dialogView.resources.getResourceName(R.id.btn_sort_az)
                    )
                val btnNewest = ViewBindings.findChildViewById<TextView>(dialogView, R.id.btn_sort_newest)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + dialogView.resources.getResourceName(R.id.btn_sort_newest)
                    )
                val btnOldest = ViewBindings.findChildViewById<TextView>(dialogView, R.id.btn_sort_oldest)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + dialogView.resources.getResourceName(R.id.btn_sort_oldest)
                    )
                val btnZa = ViewBindings.findChildViewById<TextView>(dialogView, R.id.btn_sort_za)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + dialogView.resources.getResourceName(R.id.btn_sort_za)
                    )

                // The cast requires the layout's root to be a FrameLayout; any other root type
                // fails here with a ClassCastException.
                dialog4.setContentView(dialogView as FrameLayout)

                val bottomSheetWindow4 = dialog4.getWindow()
                if (bottomSheetWindow4 != null) {
                    bottomSheetWindow4.setBackgroundDrawable(ColorDrawable(0))
                    bottomSheetWindow4.getDecorView().setSystemUiVisibility(5894)
                    bottomSheetWindow4.setLayout(-1, -2)
                }

                // Only the button matching the current sortOrder is highlighted, and the others
                // keep the layout's default look. For example, with sortOrder OLDEST only
                // btnOldest gets the tab_selected tint and the -1 text color.
                when (activity.sortOrder) {
                    SortOrder.NEWEST -> {
                        btnNewest.setTextColor(-1)
                        btnNewest.backgroundTintList =
                            ColorStateList.valueOf(activity.getColor(R.color.tab_selected))
                    }
                    SortOrder.OLDEST -> {
                        btnOldest.setTextColor(-1)
                        btnOldest.backgroundTintList =
                            ColorStateList.valueOf(activity.getColor(R.color.tab_selected))
                    }
                    SortOrder.AZ -> {
                        btnAz.setTextColor(-1)
                        btnAz.backgroundTintList =
                            ColorStateList.valueOf(activity.getColor(R.color.tab_selected))
                    }
                    SortOrder.ZA -> {
                        btnZa.setTextColor(-1)
                        btnZa.backgroundTintList =
                            ColorStateList.valueOf(activity.getColor(R.color.tab_selected))
                    }
                }

                // Codes 0 to 3 map to NEWEST, OLDEST, AZ and ZA in SortOptionClickListener. Each
                // listener gets this sheet so it can dismiss it after applying the choice.
                btnNewest
                    .setOnClickListener(SortOptionClickListener(activity, dialog4, 0))
                btnOldest
                    .setOnClickListener(SortOptionClickListener(activity, dialog4, 1))
                btnAz
                    .setOnClickListener(SortOptionClickListener(activity, dialog4, 2))
                btnZa
                    .setOnClickListener(SortOptionClickListener(activity, dialog4, 3))

                dialog4.show()
            }
        }
    }
}
