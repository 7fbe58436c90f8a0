/*
 * Routes taps on the settings screen by constructor type. Type 0 goes back, 1 opens language
 * selection, 2 shares a store link for this package, 3 shows a rating dialog, 4 opens the
 * developer's store page, and any other value refreshes ad consent. The rating dialog is built by
 * hand from the inflated layout, looking up each required child in turn, and its buttons and its
 * show and dismiss events all share one RatingRequest. The consent path shows the activity's
 * progress dialog and then sends an asynchronous request whose success and failure listeners
 * report through one ConsentCallback.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.callbacks.ConsentCallback
import app.consent.ConsentFailureListener
import app.consent.ConsentFlowListener
import app.consent.ConsentManager
import app.rating.RatingRequest
import app.rating.RatingState
import app.ui.bindings.RatingDialogBinding
import app.ui.dialogs.DialogShowListener
import app.ui.dialogs.DismissClickListener
import com.evnelia.animation.sketchpro.app.R
import com.evnelia.animation.sketchpro.app.activity.LanguageActivity
import com.evnelia.animation.sketchpro.app.activity.SettingActivity
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.willy.ratingbar.RotationRatingBar
import androidx.viewbinding.ViewBindings

class SettingClickListener(
    private val activity: SettingActivity,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.onBackPressed()
            }

            1 -> {
                val intent = Intent(activity, LanguageActivity::class.java)
                activity.startActivity(intent)
            }

            2 -> {
                // The link is built from the running app's package name, so each build id shares
                // its own listing.
                val packageName = activity.packageName
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "Check out this cool app: https://play.google.com/store/apps/details?id=$packageName"
                    )
                    type = "text/plain"
                }
                // The chooser lets the user pick the target app and uses the menu_share string as
                // its title.
                activity.startActivity(
                    Intent.createChooser(
                        shareIntent, activity.getText(R.string.menu_share)
                    )
                )
            }

            3 -> {
                // A new RatingState and RatingRequest are made on every tap. The request carries
                // the package name, title and icon that the listeners below share.
                val config = RatingState()
                val request = RatingRequest(activity, config)
                request.packageName = activity.packageName
                request.title = activity.getString(R.string.app_name)
                request.iconResId = R.drawable.ic_app_round

                // A blank package name ends the tap without a dialog or an exception.
                if (request.packageName.isBlank()) return

                val dialog = Dialog(activity)
                // The layout is inflated with no parent. Its root is later cast to FrameLayout, so
                // the layout's top element must be one or the cast throws.
                val root = activity.layoutInflater.inflate(R.layout.dialog_rating, null, false)

                // Look up each child view; the first one missing is reported below
                var missingId = R.id.btn_later
                // missingId is moved forward just before each lookup, so when the chain breaks it
                // still holds the id that failed. For example, if btn_rate is absent, missingId is
                // R.id.btn_rate when the throw below is reached.
                val tvDialogBtnLater = ViewBindings.findChildViewById<TextView>(root, R.id.btn_later)
                if (tvDialogBtnLater != null) {
                    missingId = R.id.btn_rate
                    val tvDialogBtnRate = ViewBindings.findChildViewById<TextView>(root, R.id.btn_rate)
                    if (tvDialogBtnRate != null) {
                        missingId = R.id.rating_bar
                        val ratingBar = ViewBindings.findChildViewById<RotationRatingBar>(root, R.id.rating_bar)
                        if (ratingBar != null) {
                            missingId = R.id.tv_rating_title
                            val tvTitle = ViewBindings.findChildViewById<TextView>(root, R.id.tv_rating_title)
                            if (tvTitle != null) {
                                missingId = R.id.tv_header
                                val tvDescription = ViewBindings.findChildViewById<TextView>(root, R.id.tv_header)
                                if (tvDescription != null) {
                                    val layout = root as FrameLayout
                                    val binding = RatingDialogBinding(
                                        layout,
                                        tvDialogBtnLater,
                                        tvDialogBtnRate,
                                        ratingBar,
                                        tvTitle,
                                        tvDescription
                                    )
                                    dialog.setContentView(layout)

                                    dialog.window?.apply {
                                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                        // These flags put the dialog window in sticky immersive
                                        // mode. The status and navigation bars stay hidden until
                                        // the user swipes, and content is laid out as if the bars
                                        // were gone.
                                        decorView.systemUiVisibility =
                                            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                                                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                                                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                                        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    }

                                    // The bar starts at five stars. Rate receives the binding, so
                                    // the stars as set by the user are reachable from it when
                                    // tapped.
                                    ratingBar.rating = 5f
                                    // Later and rate both get the same request and dialog and
                                    // differ only in their listener class and type value.
                                    tvDialogBtnLater.setOnClickListener(DismissClickListener(request, dialog, 0))
                                    tvDialogBtnRate.setOnClickListener(
                                        RatingDialogListener(binding, request, dialog, 1)
                                    )

                                    // Every way of closing the dialog, later, rate or back, passes
                                    // through the same DialogDismissListener with this request.
                                    dialog.setOnShowListener(DialogShowListener(request))
                                    dialog.setOnDismissListener(DialogDismissListener(request, 1))

                                    dialog.show()
                                    // This return is the only way to skip the throw below.
                                    return
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup above returned null. The message carries the resource
                // name built from missingId.
                throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(missingId)
                )
            }

            4 -> {
                // The URL is opened by whichever app handles ACTION_VIEW for it.
                val url = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activity.startActivity(intent)

            }

            else -> {
                // The progress dialog is shown before the asynchronous consent request starts.
                activity.progressDialog.show()
                ConsentManager(activity).apply {
                    // ConsentCallback is built with type 3 and this manager, and both listeners
                    // below report through it.
                    val callback = ConsentCallback(3, activity, this@apply)

                    // Set tag for underage of consent. false means users are not underage.
                    val debugSettings = ConsentDebugSettings.Builder(activity)
                        .addTestDeviceHashedId("TEST-DEVICE-HASHED-ID")
                        .build()

                    // The debug settings built above are attached here. They only take effect on a
                    // device whose hashed id was added to them.
                    val params = ConsentRequestParameters.Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .setConsentDebugSettings(debugSettings)
                        .build()

                    // The consent SDK calls exactly one of the two listeners when the update
                    // finishes. Both listeners are built with type 1.
                    consentInfo.requestConsentInfoUpdate(
                        activity, params,
                        ConsentFlowListener(this@apply, callback, 1),
                        ConsentFailureListener(callback, 1)
                    )
                }
            }
        }
    }

}
