/*
 * Builds the template rows once the view exists and rebuilds them whenever the shown-ads list
 * emits. setupViews makes the adapter with its two click handlers, then fills it using an empty
 * shown list. It then observes viewModel.showedAds; each emission clears the adapter's groups and
 * re-adds one group per catalog title.
 */
package app.home

import android.annotation.SuppressLint
import android.content.Intent
import androidx.lifecycle.Observer
import app.adapters.GroupAdapter
import app.animation.db.MyCreationsViewModel
import app.catalog.AnimationCatalog
import app.model.CategoryGroup
import com.evnelia.animation.sketchpro.app.activity.TemplateActivity
import entity.AdSelection

/**
 * Home page 0: the template catalog, one row per category (GroupAdapter), each row a horizontal
 * list of its templates. A template tap opens its preview (SettingLambda); a tap on a row's title
 * opens that category's full list (TemplateActivity). The rows know which templates already showed
 * their ad (the animation_showed_ads table), so those open without one.
 */
class TemplatesFragment : BaseBindingFragment<TemplatesFragmentBinding>() {

    /**
     * Set by initData. While it is null the observe call is skipped, and the rows keep the empty
     * shown list.
     */
    private var viewModel: MyCreationsViewModel? = null
    private var adapter: GroupAdapter? = null

    override fun createBinding(): TemplatesFragmentBinding = TemplatesFragmentBinding.inflate(layoutInflater)

    override fun initData() {
        viewModel = MyCreationsViewModel(requireContext())
    }

    override fun setupViews(binding: TemplatesFragmentBinding) {
        val context = requireContext()
        // The trailing lambda receives the clicked row and passes it to TemplateActivity as the
        // KEY_TEMPLATE extra.
        val groupAdapter = GroupAdapter(context, SettingLambda(this, context)) { row ->
            startActivity(Intent(context, TemplateActivity::class.java).putExtra("KEY_TEMPLATE", row))
        }
        adapter = groupAdapter
        binding.rvGroups.adapter = groupAdapter
        // The rows show at once; the shown-ads list refreshes them when the database answers.
        showRows(emptyList())
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed, and a
        // recreated view registers anew.
        viewModel?.showedAds?.observe(viewLifecycleOwner, Observer { shown: List<AdSelection> -> showRows(shown) })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showRows(shown: List<AdSelection>) {
        // Does nothing until setupViews has made the adapter.
        val groupAdapter = adapter ?: return
        groupAdapter.groups.clear()
        // The title's index becomes the group's mode, which selects the catalog list the row
        // shows: the third title gives mode 2.
        AnimationCatalog.titles.forEachIndexed { list, title ->
            groupAdapter.groups.add(CategoryGroup(getString(title), list, shown))
        }
        groupAdapter.notifyDataSetChanged()
    }
}
