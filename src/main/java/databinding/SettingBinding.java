/*
 * Exposes the settings screen's views as final fields filled by the constructor: a back button, a
 * consent text button, rows for more apps, feedback, language, policy, rate, share and terms, and
 * a container. getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/activity_setting.xml: the root and the views the screen code uses.
 */
public final class SettingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnBack;
    /**
     * btnConsent is a TextView, so its label can be changed with setText like any text.
     */
    public final TextView btnConsent;
    /**
     * The rows mix LinearLayout and LinearLayoutCompat. Click handling is the same for both, but
     * code that names a row's type has to match the type declared here.
     */
    public final LinearLayout btnMoreApps;
    public final LinearLayoutCompat btnFeedback;
    public final LinearLayoutCompat btnLanguage;
    public final LinearLayout btnPolicy;
    public final LinearLayoutCompat btnRate;
    public final LinearLayoutCompat btnShare;
    public final LinearLayout btnTerms;
    public final FrameLayout flNative;

    public SettingBinding(ConstraintLayout root, AppCompatImageView btnBack, TextView btnConsent, LinearLayout btnMoreApps, LinearLayoutCompat btnFeedback, LinearLayoutCompat btnLanguage, LinearLayout btnPolicy, LinearLayoutCompat btnRate, LinearLayoutCompat btnShare, LinearLayout btnTerms, FrameLayout flNative) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnConsent = btnConsent;
        this.btnMoreApps = btnMoreApps;
        this.btnFeedback = btnFeedback;
        this.btnLanguage = btnLanguage;
        this.btnPolicy = btnPolicy;
        this.btnRate = btnRate;
        this.btnShare = btnShare;
        this.btnTerms = btnTerms;
        this.flNative = flNative;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
