/*
 * Reacts to tab selections on the home screen by moving the view pager to the chosen tab, logging
 * an analytics event and setting the title text. Positions 0 and 1 each get their own event and
 * title. Any other position only moves the pager. Unselect and reselect do nothing.
 */
package app.ui;

import com.evnelia.animation.sketchpro.app.activity.HomeActivity;

import app.analytics.Analytics;
import databinding.HomeBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;
import com.evnelia.animation.sketchpro.app.R;

public final class HomeTabListener implements TabLayout.OnTabSelectedListener {
    public final HomeBinding binding;
    public final HomeActivity activity;

    public HomeTabListener(HomeBinding binding, HomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onTabSelected(Tab tab) {
        // A null tab is ignored entirely, so the pager does not move.
        if (tab != null) {
            int position = tab.getPosition();
            // The pager moves before the switch, so a position without a case still pages but
            // keeps the old title.
            binding.viewPager.setCurrentItem(position);
            switch (position) {
                case 0:
                    Analytics.logEvent(activity, "click_template");
                    binding.titleText.setText(R.string.tab_templates);
                    break;
                case 1:
                    Analytics.logEvent(activity, "click_project");
                    binding.titleText.setText(R.string.tab_my_projects);
                    break;
            }
        }
    }

    @Override
    public void onTabUnselected(Tab tab) {
    }

    @Override
    public void onTabReselected(Tab tab) {
    }
}
