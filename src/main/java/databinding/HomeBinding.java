/*
 * Exposes the home layout's views as final fields. The tab strip and the view pager are stored
 * side by side, and the binding itself never links them. getRoot returns the LinearLayout root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of res/layout/activity_home.xml: the root and the views the screen code uses.
 */
public final class HomeBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayoutCompat btnBack;
    public final AppCompatImageView btnSetting;
    public final FrameLayout flBanner;
    public final FrameLayout flNative;
    public final View line;
    /**
     * The binding does not link tabLayout to viewPager. Tabs follow pages only if screen code
     * connects them, for example with TabLayoutMediator.
     */
    public final TabLayout tabLayout;
    public final TextView tvTitle;
    /**
     * tvTitle and titleText are two separate TextViews. Setting text on one leaves the other
     * unchanged.
     */
    public final TextView titleText;
    public final ViewPager2 viewPager;

    public HomeBinding(LinearLayout root, LinearLayoutCompat btnBack, AppCompatImageView btnSetting, FrameLayout flBanner, FrameLayout flNative, View line, TabLayout tabLayout, TextView tvTitle, TextView titleText, ViewPager2 viewPager) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnSetting = btnSetting;
        this.flBanner = flBanner;
        this.flNative = flNative;
        this.line = line;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
