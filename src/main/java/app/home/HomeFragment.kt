/*
 * Shows saved projects in a list split between two tabs, with an empty-state layout when the
 * filtered result has nothing. initData, run from onCreate, builds the view model and the adapter;
 * setupViews then attaches that adapter and selects the default tab. Each emission of the view
 * model's project list replaces the adapter's items and filters them again for the current tab,
 * tab clicks filter the same way, and the adapter reports emptiness back through setEmptyVisible.
 */
package app.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MediaAdapter
import app.adapters.SortOrder
import app.analytics.Analytics
import app.animation.db.MyCreationsViewModel
import app.databinding.FragmentHomeBinding
import app.utils.ConfirmDialog
import app.utils.ViewUtils
import com.evnelia.animation.sketchpro.app.R
import com.evnelia.animation.sketchpro.app.activity.ShareAnimationActivity
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings

class HomeFragment : BaseBindingFragment<FragmentHomeBinding>() {
    companion object {
        private const val DEFAULT_TAB = 0  // 0 = first tab, 1 = second tab
    }

    /**
     * True while tab 0 is selected; passed to the adapter's filter and read by setEmptyVisible.
     */
    private var isFirstTab: Boolean = true
    private var viewModel: MyCreationsViewModel? = null

    private var adapter: MediaAdapter? = null

    /**
     * Callback given to the adapter's filter: it shows either the empty layout or the list, never
     * both, and mirrors the arrow horizontally (scaleX -1) while the first tab is active.
     */
    fun setEmptyVisible(visible: Boolean) {
        binding.apply {
            if (visible) {
                arrowAnimate.scaleX = if(isFirstTab) -1F else 1F
                layoutEmpty.visibility = View.VISIBLE
                rvProject.visibility = View.GONE
            } else {
                layoutEmpty.visibility = View.GONE
                rvProject.visibility = View.VISIBLE
            }
        }
    }


    override fun createBinding(): FragmentHomeBinding {
        val view = layoutInflater.inflate(R.layout.fragment_home, null, false)
        // Tracks the id of the child view currently being looked up, for the error message
        var id = R.id.arrow_animate
        val arrowAnimate = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (arrowAnimate != null) {
            id = R.id.layout_empty
            val layoutEmpty = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id)
            if (layoutEmpty != null) {
                id = R.id.rv_project
                val rvProject = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (rvProject != null) {
                    id = R.id.tab_my_creation
                    val tabMyCreation = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tabMyCreation != null) {
                        id = R.id.tab_new_animate
                        val tabNewAnimate = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tabNewAnimate != null) {
                            id = R.id.empty_text
                            val emptyText = ViewBindings.findChildViewById<TextView>(view, id)
                            if (emptyText != null) {
                                // Reached only when all six children are found; the cast throws if
                                // the root is not a LinearLayoutCompat.
                                return FragmentHomeBinding(view as LinearLayoutCompat, arrowAnimate, layoutEmpty, rvProject, tabMyCreation, tabNewAnimate, emptyText)
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that returned null, so the message names the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews(binding: FragmentHomeBinding) {
        binding.apply {
            // adapter was built in initData, which ran earlier from onCreate; it stays null if
            // attachedContext was null then.
            rvProject.adapter = adapter
            selectTab(this, DEFAULT_TAB)
            tabMyCreation.setOnClickListener {
                selectTab(this, 0)
            }
            tabNewAnimate.setOnClickListener {
                selectTab(this, 1)
            }
            // Formats the description with the first-frame label, then colours that label inside
            // it; attachedContext is set here because onViewCreated runs between onAttach and
            // onDetach.
            emptyText.text = ViewUtils.highlight(
                getString(R.string.displays_the_latest_for).format(getString(R.string.first_frame)),
                getString(R.string.first_frame),
                ContextCompat.getColor(attachedContext!!, R.color.first_frame)
            )
        }
    }

    override fun initData() {
        attachedContext?.let { context ->
            viewModel = MyCreationsViewModel(context)
            // Tapping an item opens the share screen with its link and name; the action callback
            // deletes only after the dialog is confirmed.
            adapter = MediaAdapter(
                context, ArrayList(), onItemClick = { item ->
                    startActivity(Intent(context, ShareAnimationActivity::class.java)
                        .putExtra("LINK", item.link)
                        .putExtra("KEY_PROJECT_NAME", item.name)
                        .putExtra("IS_SHOW_ANIMATION", true))
                },
                onItemAction = { item ->
                    Analytics.logEvent(context, "click_delete")
                    ConfirmDialog.show(context, null, null, null) {
                        // Runs in the fragment's lifecycle scope, so it is cancelled if the
                        // fragment is destroyed first.
                        lifecycleScope.launch {
                            viewModel?.deleteProject(item)
                        }
                    }
                }
            )
            viewModel?.apply {
                // The fragment is the observer's owner, so updates stop when it is destroyed.
                projects.observe(this@HomeFragment) { list ->
                    adapter?.apply {
                        // The emitted list is copied before allItems is cleared, so the items
                        // survive even if both refer to the same list.
                        val newItems = list.toMutableList()
                        allItems.clear()
                        allItems.addAll(newItems)
                    }
                    // Uses isFirstTab as it is at update time, so the list stays on the selected
                    // tab.
                    adapter?.filter(isFirstTab, SortOrder.NEWEST, ::setEmptyVisible)
                }
            }
        }
    }
    /**
     * Any index other than 0 or 1 does nothing. Each branch stores isFirstTab before filtering
     * because setEmptyVisible, called back by the filter, reads it.
     */
    private fun selectTab(binding: FragmentHomeBinding, i: Int) {
        binding.apply {
            val sortType = SortOrder.NEWEST
            when (i) {
                0 -> {
                    isFirstTab = true
                    adapter?.filter(isFirstTab, sortType, ::setEmptyVisible)

                    tabMyCreation.isActivated = true
                    tabNewAnimate.isActivated = false
                }

                1 -> {
                    isFirstTab = false
                    adapter?.filter(isFirstTab, sortType, ::setEmptyVisible)
                    tabMyCreation.isActivated = false
                    tabNewAnimate.isActivated = true
                }
            }
        }
    }
}
