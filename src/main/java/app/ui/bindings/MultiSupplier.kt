package app.ui.bindings

import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.V_2
import androidx.lifecycle.j0_2
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.d_2
import com.canhub.cropper.CropImageView
import com.evnelia.animation.sketchpro.app.activity.AlbumActivity
import com.evnelia.animation.sketchpro.app.activity.AllPhotoActivity
import com.evnelia.animation.sketchpro.app.activity.BackgroundActivity
import com.evnelia.animation.sketchpro.app.activity.ChooseCreateActivity
import com.evnelia.animation.sketchpro.app.activity.CreateActivity
import com.evnelia.animation.sketchpro.app.activity.CropImageActivity
import com.evnelia.animation.sketchpro.app.activity.LoadingActivity
import com.evnelia.animation.sketchpro.app.activity.LoadingActivity2
import com.evnelia.animation.sketchpro.app.activity.MyCreationsActivity
import com.evnelia.animation.sketchpro.app.activity.PreviewGuideActivity
import com.evnelia.animation.sketchpro.app.activity.ProgressActivity
import com.evnelia.animation.sketchpro.app.activity.SettingActivity
import com.evnelia.animation.sketchpro.app.activity.SettingAnimationActivity
import com.evnelia.animation.sketchpro.app.activity.ShareAnimationActivity
import com.evnelia.animation.sketchpro.app.activity.TemplateActivity
import com.evnelia.animation.sketchpro.app.activity.intro.IntroActivity
import com.evnelia.animation.sketchpro.app.activity.intro.IntroActivity2
import com.evnelia.animation.sketchpro.app.activity.intro.IntroActivity3
import androidx.room.RoomDatabase as AppDatabase
import databinding.AlbumBinding
import databinding.AllPhotoBinding
import databinding.BackgroundBinding
import databinding.ChooseCreateBinding
import databinding.CreateBinding
import databinding.CropImageBinding
import databinding.IntroBinding
import databinding.LoadingBinding
import databinding.MyCreationsBinding
import databinding.PreviewGuideBinding
import databinding.ProgressBinding
import databinding.SettingAnimationBinding
import databinding.SettingBinding
import databinding.ShareAnimationBinding
import databinding.TemplateBinding
import holder.RefHolder
import indicator.DotsIndicatorView
import indicator.IndicatorRunnable
import androidx.room.SharedSQLiteStatement as SqlStatement
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import util.StringUtils
import java.io.File

/**
 * Function doing one of several jobs on [v], chosen by [ox]: checking data store files,
 * opening databases and inflating the view bindings of the screens.
 */
class MultiSupplier(val v: Any, val ox: Int) : () -> Any? {
    /**
     * ox picks the job, and v must be the type that branch casts to; any other v fails with
     * ClassCastException. Values outside 0..22 fall to the else branch.
     */
    override fun invoke(): Any? {
        when(ox) {
            0 -> {
                // Cases 0 and 1 share createFile, which checks ox again to decide how to treat v.
                return createFile()
            }
            1 -> {
                return createFile()
            }
            2 -> {
                return V_2.d(v as j0_2)
            }
            3 -> {
                return (v as SqlStatement).let {
                    // Room's shared statement: compiled from its query on first use (off the main thread).
                    it.acquire()
                }
            }
            4 -> {
                return (v as OpenHelperConfig).let {
                    // p and p_tmp both read it.name; p is only used for the null test below.
                    val p = it.name
                    val m = it.callback
                    val p_tmp = it.name
                    val context = it.context
                    // The no-backup directory is used only when a name is present and the config
                    // asks for it. Otherwise the name is passed through as is, including null.
                    val inst: SQLiteOpenHelper = if (p != null && it.useNoBackupDirectory) {
                        // Example: name "app.db" becomes "<noBackupFilesDir>/app.db" as an
                        // absolute path.
                        val b1 = File(context.getNoBackupFilesDir(), p_tmp).absolutePath
                        OpenHelper(context, b1, RefHolder(null, 11), m)

                    } else {
                        OpenHelper(context, p_tmp, RefHolder(null, 11), m)
                    }
                    // The write-ahead logging flag from the config is applied to the helper before
                    // it is returned.
                    inst.setWriteAheadLoggingEnabled(it.writeAheadLoggingEnabled)
                    inst
                }
            }
            5 -> {
                return (v as AlbumActivity).let {
                    val f = it.getLayoutInflater()
                    // Each binding case inflates with no parent and attachToRoot false, so the
                    // returned root is not attached to any view.
                    val r = f.inflate(2131558428, null, false)
                    // Each lookup must find a view: null throws NullPointerException through
                    // missing(). A view of another type throws ClassCastException at the cast.
                    val imageView = d_2.c(2131362021, r) as AppCompatImageView? ?: missing(r, 2131362021)
                    val textView = d_2.c(2131361997, r) as TextView? ?: missing(r, 2131361997)
                    val linearLayout = d_2.c(2131362012, r) as LinearLayout? ?: missing(r, 2131362012)
                    // Views the layout must contain but the binding does not keep
                    d_2.c(2131362324, r) as RelativeLayout? ?: missing(r, 2131362324)
                    val linearLayoutCompat = d_2.c(2131362326, r) as LinearLayoutCompat? ?: missing(r, 2131362326)
                    d_2.c(2131362348, r) as LinearLayout? ?: missing(r, 2131362348)
                    val linearLayoutCompat1 = d_2.c(2131362344, r) as LinearLayoutCompat? ?: missing(r, 2131362344)
                    // The layout root must itself be a ConstraintLayout, or this cast throws.
                    val constraintLayout = r as ConstraintLayout
                    val recyclerView = d_2.c(2131362706, r) as RecyclerView? ?: missing(r, 2131362706)
                    val recyclerView1 = d_2.c(2131362709, r) as RecyclerView? ?: missing(r, 2131362709)
                    d_2.c(2131362880, r) as TextView? ?: missing(r, 2131362880)
                    // Arguments are positional, so their order must match the AlbumBinding
                    // constructor.
                    AlbumBinding(
                        constraintLayout, imageView, textView, linearLayout,
                        linearLayoutCompat, linearLayoutCompat1, recyclerView, recyclerView1
                    )
                }
            }
            6 -> {
                return (v as AllPhotoActivity).let {
                    val f = it.getLayoutInflater()
                    val r = f.inflate(2131558429, null, false)
                    val imageView = d_2.c(2131362021, r) as AppCompatImageView? ?: missing(r, 2131362021)
                    val textView = d_2.c(2131361997, r) as TextView? ?: missing(r, 2131361997)
                    // These two lookups are only existence and type checks; their views are not
                    // passed to the binding.
                    d_2.c(2131362324, r) as RelativeLayout? ?: missing(r, 2131362324)
                    d_2.c(2131362348, r) as LinearLayout? ?: missing(r, 2131362348)
                    val constraintLayout = r as ConstraintLayout
                    val recyclerView = d_2.c(2131362706, r) as RecyclerView? ?: missing(r, 2131362706)
                    val textView1 = d_2.c(2131362880, r) as TextView? ?: missing(r, 2131362880)
                    // textView1 comes from 2131362880, which AlbumActivity's case checks but does
                    // not keep.
                    AllPhotoBinding(constraintLayout, imageView, textView, recyclerView, textView1)
                }
            }
            7 -> {
                return (v as BackgroundActivity).let {
                    val f = it.getLayoutInflater()
                    val r = f.inflate(2131558430, null, false)
                    val imageView = d_2.c(2131362021, r) as AppCompatImageView? ?: missing(r, 2131362021)
                    val textView = d_2.c(2131361997, r) as TextView? ?: missing(r, 2131361997)
                    val linearLayoutCompat = d_2.c(2131362001, r) as LinearLayoutCompat? ?: missing(r, 2131362001)
                    val linearLayoutCompat1 = d_2.c(2131362003, r) as LinearLayoutCompat? ?: missing(r, 2131362003)
                    val frameLayout = d_2.c(2131362193, r) as FrameLayout? ?: missing(r, 2131362193)
                    // Three views here are only checked and dropped, the same way the lines above
                    // 116 are.
                    d_2.c(2131362330, r) as LinearLayoutCompat? ?: missing(r, 2131362330)
                    d_2.c(2131362324, r) as RelativeLayout? ?: missing(r, 2131362324)
                    d_2.c(2131362348, r) as LinearLayout? ?: missing(r, 2131362348)
                    val constraintLayout = r as ConstraintLayout
                    val recyclerView = d_2.c(2131362708, r) as RecyclerView? ?: missing(r, 2131362708)
                    val textView1 = d_2.c(2131362855, r) as TextView? ?: missing(r, 2131362855)
                    val textView2 = d_2.c(2131362864, r) as TextView? ?: missing(r, 2131362864)
                    d_2.c(2131362880, r) as TextView? ?: missing(r, 2131362880)
                    BackgroundBinding(
                        constraintLayout, imageView, textView, linearLayoutCompat,
                        linearLayoutCompat1, frameLayout, recyclerView, textView1, textView2
                    )
                }
            }
            8 -> {
                return (v as ChooseCreateActivity).let {
                    val f = it.getLayoutInflater()
                    val r = f.inflate(2131558431, null, false)
                    // In this layout 2131362021 only has to be an ImageView, not an
                    // AppCompatImageView.
                    val imageView = d_2.c(2131362021, r) as ImageView? ?: missing(r, 2131362021)
                    val constraintLayout = d_2.c(2131362031, r) as ConstraintLayout? ?: missing(r, 2131362031)
                    val frameLayout = d_2.c(2131362192, r) as FrameLayout? ?: missing(r, 2131362192)
                    val frameLayout1 = d_2.c(2131362193, r) as FrameLayout? ?: missing(r, 2131362193)
                    d_2.c(2131362288, r) as ImageView? ?: missing(r, 2131362288)
                    // childView has no cast, so any View type is accepted for this ID.
                    val childView = d_2.c(2131362336, r) ?: missing(r, 2131362336)
                    // This root must be a LinearLayout, not a ConstraintLayout.
                    val linearLayout = r as LinearLayout
                    val recyclerView = d_2.c(2131362678, r) as RecyclerView? ?: missing(r, 2131362678)
                    val recyclerView1 = d_2.c(2131362679, r) as RecyclerView? ?: missing(r, 2131362679)
                    val recyclerView2 = d_2.c(2131362680, r) as RecyclerView? ?: missing(r, 2131362680)
                    val recyclerView3 = d_2.c(2131362683, r) as RecyclerView? ?: missing(r, 2131362683)
                    val recyclerView4 = d_2.c(2131362684, r) as RecyclerView? ?: missing(r, 2131362684)
                    d_2.c(2131362873, r) as TextView? ?: missing(r, 2131362873)
                    d_2.c(2131362874, r) as TextView? ?: missing(r, 2131362874)
                    val textView = d_2.c(2131362880, r) as TextView? ?: missing(r, 2131362880)
                    // Order must match the ChooseCreateBinding constructor: root first, then the
                    // views in ID order.
                    ChooseCreateBinding(
                        linearLayout, imageView, constraintLayout, frameLayout,
                        frameLayout1, childView, recyclerView,
                        recyclerView1, recyclerView2, recyclerView3, recyclerView4,
                        textView
                    )
                }
            }
            9 -> {
                return (v as CreateActivity).let {
                    val f = it.getLayoutInflater()
                    val r = f.inflate(2131558432, null, false)
                    val imageView = d_2.c(2131362021, r) as ImageView? ?: missing(r, 2131362021)
                    val imageView1 = d_2.c(2131362024, r) as ImageView? ?: missing(r, 2131362024)
                    val textView = d_2.c(2131362026, r) as TextView? ?: missing(r, 2131362026)
                    // Any EditText subclass satisfies this cast.
                    val editText = d_2.c(2131362159, r) as EditText? ?: missing(r, 2131362159)
                    val frameLayout = d_2.c(2131362192, r) as FrameLayout? ?: missing(r, 2131362192)
                    val frameLayout1 = d_2.c(2131362193, r) as FrameLayout? ?: missing(r, 2131362193)
                    val childView = d_2.c(2131362336, r) ?: missing(r, 2131362336)
                    d_2.c(2131362348, r) as LinearLayout? ?: missing(r, 2131362348)
                    val constraintLayout = r as ConstraintLayout
                    d_2.c(2131362703, r) as RelativeLayout? ?: missing(r, 2131362703)
                    d_2.c(2131362878, r) as TextView? ?: missing(r, 2131362878)
                    d_2.c(2131362880, r) as TextView? ?: missing(r, 2131362880)
                    // Of the eleven lookups, only seven views plus the root reach the binding.
                    CreateBinding(
                        constraintLayout, imageView, imageView1, textView, editText,
                        frameLayout, frameLayout1, childView
                    )
                }
            }
            10 -> {
                return (v as CropImageActivity).let {
                    val f = it.getLayoutInflater()
                    val r = f.inflate(2131558433, null, false)
                    val imageView = d_2.c(2131362021, r) as AppCompatImageView? ?: missing(r, 2131362021)
                    val textView = d_2.c(2131361997, r) as TextView? ?: missing(r, 2131361997)
                    // The crop view must be a CropImageView; a plain ImageView with this ID fails
                    // the cast.
                    val cropImageView = d_2.c(2131362105, r) as CropImageView? ?: missing(r, 2131362105)
                    val frameLayout = d_2.c(2131362193, r) as FrameLayout? ?: missing(r, 2131362193)
                    d_2.c(2131362348, r) as LinearLayout? ?: missing(r, 2131362348)
                    val constraintLayout = r as ConstraintLayout
                    val recyclerView = d_2.c(2131362626, r) as RecyclerView? ?: missing(r, 2131362626)
                    d_2.c(2131362880, r) as TextView? ?: missing(r, 2131362880)
                    CropImageBinding(
                        constraintLayout, imageView, textView, cropImageView,
                        frameLayout, recyclerView
                    )
                }
            }
            11 -> {
                // ox is 11 in this case, so the LoadingActivity path is the one taken.
                if (ox == 11) {
                    return (v as LoadingActivity).let { LoadingBinding.inflate(it.getLayoutInflater()) }
                } else {

                    return (v as LoadingActivity2).let { LoadingBinding.inflate(it.getLayoutInflater()) }
                }
            }
            12 -> {
                // ox is 12 in this case, so the test fails and the LoadingActivity2 path is taken.
                if (ox == 11) {
                    return (v as LoadingActivity).let { LoadingBinding.inflate(it.getLayoutInflater()) }
                } else {

                    return (v as LoadingActivity2).let { LoadingBinding.inflate(it.getLayoutInflater()) }
                }
            }
            13 -> {
                return (v as MyCreationsActivity).let {
                    val f = it.getLayoutInflater()
                    val r = f.inflate(2131558440, null, false)
                    // The root of this layout is a LinearLayout, checked at the cast a few lines
                    // down.
                    val imageView = d_2.c(2131362021, r) as ImageView? ?: missing(r, 2131362021)
                    val textView = d_2.c(2131362042, r) as TextView? ?: missing(r, 2131362042)
                    val textView1 = d_2.c(2131362049, r) as TextView? ?: missing(r, 2131362049)
                    val textView2 = d_2.c(2131362050, r) as TextView? ?: missing(r, 2131362050)
                    val frameLayout = d_2.c(2131362192, r) as FrameLayout? ?: missing(r, 2131362192)
                    val childView = d_2.c(2131362336, r) ?: missing(r, 2131362336)
                    // Root cast is done after five lookups; a wrong root type still throws before
                    // the binding is built.
                    val linearLayout = r as LinearLayout
                    val recyclerView = d_2.c(2131362677, r) as RecyclerView? ?: missing(r, 2131362677)
                    d_2.c(2131362880, r) as TextView? ?: missing(r, 2131362880)
                    MyCreationsBinding(
                        linearLayout, imageView, textView, textView1,
                        textView2, frameLayout, childView, recyclerView
                    )
                }
            }
            14 -> {
                return (v as PreviewGuideActivity).let {
                    val f = it.getLayoutInflater()
                    val r = f.inflate(2131558442, null, false)
                    val imageView = d_2.c(2131362021, r) as AppCompatImageView? ?: missing(r, 2131362021)
                    val textView = d_2.c(2131361997, r) as TextView? ?: missing(r, 2131361997)
                    val linearLayoutCompat = d_2.c(2131362008, r) as LinearLayoutCompat? ?: missing(r, 2131362008)
                    val linearLayoutCompat1 = d_2.c(2131362009, r) as LinearLayoutCompat? ?: missing(r, 2131362009)
                    val cardView = d_2.c(2131362063, r) as CardView? ?: missing(r, 2131362063)
                    val frameLayout = d_2.c(2131362192, r) as FrameLayout? ?: missing(r, 2131362192)
                    // appCompatImageView is bound before appCompatImageView1 and
                    // appCompatImageView2 even though its ID is higher. Constructor order follows
                    // these names, not the IDs.
                    val appCompatImageView = d_2.c(2131362290, r) as AppCompatImageView? ?: missing(r, 2131362290)
                    val appCompatImageView1 = d_2.c(2131362286, r) as AppCompatImageView? ?: missing(r, 2131362286)
                    val appCompatImageView2 = d_2.c(2131362287, r) as AppCompatImageView? ?: missing(r, 2131362287)
                    d_2.c(2131362322, r) as LinearLayoutCompat? ?: missing(r, 2131362322)
                    val childView = d_2.c(2131362336, r) ?: missing(r, 2131362336)
                    d_2.c(2131362348, r) as LinearLayout? ?: missing(r, 2131362348)
                    val constraintLayout = r as ConstraintLayout
                    val recyclerView = d_2.c(2131362681, r) as RecyclerView? ?: missing(r, 2131362681)
                    val textView1 = d_2.c(2131362857, r) as TextView? ?: missing(r, 2131362857)
                    val textView2 = d_2.c(2131362865, r) as TextView? ?: missing(r, 2131362865)
                    val textView3 = d_2.c(2131362880, r) as TextView? ?: missing(r, 2131362880)
                    // Fifteen views after the root; the order must match PreviewGuideBinding
                    // exactly.
                    PreviewGuideBinding(
                        constraintLayout, imageView, textView, linearLayoutCompat,
                        linearLayoutCompat1, cardView, frameLayout, appCompatImageView,
                        appCompatImageView1, appCompatImageView2, childView,
                        recyclerView, textView1, textView2, textView3
                    )
                }
            }

            15 -> {

                return (v as ProgressActivity).let {
                    val f = it.getLayoutInflater()
                    val r = f.inflate(2131558443, null, false)
                    val constraintLayout = r as ConstraintLayout
                    // The progress bar must exist, but only the root is kept in the binding.
                    d_2.c(2131362670, r) as ProgressBar? ?: missing(r, 2131362670)
                    ProgressBinding(constraintLayout)
                }

            }
            16 -> {
                return (v as SettingActivity).let {
                    val f = it.getLayoutInflater()
                    val r = f.inflate(2131558444, null, false)
                    val imageView = d_2.c(2131361992, r) as AppCompatImageView? ?: missing(r, 2131361992)
                    val textView = d_2.c(2131361996, r) as TextView? ?: missing(r, 2131361996)
                    // Some of these lookups require LinearLayout and others LinearLayoutCompat.
                    // Each must match the view type in the layout.
                    val linearLayout = d_2.c(2131362030, r) as LinearLayout? ?: missing(r, 2131362030)
                    val linearLayoutCompat = d_2.c(2131362004, r) as LinearLayoutCompat? ?: missing(r, 2131362004)
                    val linearLayoutCompat1 = d_2.c(2131362005, r) as LinearLayoutCompat? ?: missing(r, 2131362005)
                    val linearLayout1 = d_2.c(2131362041, r) as LinearLayout? ?: missing(r, 2131362041)
                    val linearLayoutCompat2 = d_2.c(2131362043, r) as LinearLayoutCompat? ?: missing(r, 2131362043)
                    val linearLayoutCompat3 = d_2.c(2131362048, r) as LinearLayoutCompat? ?: missing(r, 2131362048)
                    val linearLayout2 = d_2.c(2131362051, r) as LinearLayout? ?: missing(r, 2131362051)
                    val frameLayout = d_2.c(2131362193, r) as FrameLayout? ?: missing(r, 2131362193)
                    // Here 2131362348 must be a RelativeLayout, unlike the other screens where the
                    // same ID is cast to LinearLayout.
                    d_2.c(2131362348, r) as RelativeLayout? ?: missing(r, 2131362348)
                    val constraintLayout = r as ConstraintLayout
                    d_2.c(2131362867, r) as TextView? ?: missing(r, 2131362867)
                    SettingBinding(
                        constraintLayout, imageView, textView, linearLayout,
                        linearLayoutCompat, linearLayoutCompat1, linearLayout1,
                        linearLayoutCompat2, linearLayoutCompat3, linearLayout2, frameLayout
                    )
                }
            }
            17 -> {

                return (v as SettingAnimationActivity).let {
                    val f = it.getLayoutInflater()
                    val r = f.inflate(2131558445, null, false)
                    val imageView = d_2.c(2131361965, r) as AppCompatImageView? ?: missing(r, 2131361965)
                    val imageView1 = d_2.c(2131362021, r) as AppCompatImageView? ?: missing(r, 2131362021)
                    val cardView = d_2.c(2131361993, r) as CardView? ?: missing(r, 2131361993)
                    val textView = d_2.c(2131361997, r) as TextView? ?: missing(r, 2131361997)
                    val linearLayoutCompat = d_2.c(2131362002, r) as LinearLayoutCompat? ?: missing(r, 2131362002)
                    val linearLayoutCompat1 = d_2.c(2131362010, r) as LinearLayoutCompat? ?: missing(r, 2131362010)
                    val frameLayout = d_2.c(2131362193, r) as FrameLayout? ?: missing(r, 2131362193)
                    d_2.c(2131362343, r) as LinearLayout? ?: missing(r, 2131362343)
                    val constraintLayout = r as ConstraintLayout
                    val textView1 = d_2.c(2131362852, r) as TextView? ?: missing(r, 2131362852)
                    val textView2 = d_2.c(2131362856, r) as TextView? ?: missing(r, 2131362856)
                    // The edit field must be an AppCompatEditText, a narrower type than the
                    // EditText accepted in CreateActivity's case.
                    val editText = d_2.c(2131362862, r) as AppCompatEditText? ?: missing(r, 2131362862)
                    val textView3 = d_2.c(2131362866, r) as TextView? ?: missing(r, 2131362866)
                    // 2131362880 is checked between 2131362866 and 2131362868 but is not kept.
                    d_2.c(2131362880, r) as TextView? ?: missing(r, 2131362880)
                    val textView4 = d_2.c(2131362868, r) as TextView? ?: missing(r, 2131362868)
                    val textView5 = d_2.c(2131362869, r) as TextView? ?: missing(r, 2131362869)
                    SettingAnimationBinding(
                        constraintLayout, imageView, imageView1, cardView, textView,
                        linearLayoutCompat, linearLayoutCompat1, frameLayout,
                        textView1, textView2, editText, textView3, textView4, textView5
                    )
                }
            }
            18 -> {

                return (v as ShareAnimationActivity).let {
                    val f = it.getLayoutInflater()
                    val r = f.inflate(2131558446, null, false)
                    val imageView = d_2.c(2131362021, r) as AppCompatImageView? ?: missing(r, 2131362021)
                    val imageView1 = d_2.c(2131361995, r) as AppCompatImageView? ?: missing(r, 2131361995)
                    val textView = d_2.c(2131362000, r) as TextView? ?: missing(r, 2131362000)
                    val textView1 = d_2.c(2131362046, r) as TextView? ?: missing(r, 2131362046)
                    val imageView2 = d_2.c(2131362013, r) as AppCompatImageView? ?: missing(r, 2131362013)
                    val imageView3 = d_2.c(2131362014, r) as AppCompatImageView? ?: missing(r, 2131362014)
                    val imageView4 = d_2.c(2131362015, r) as AppCompatImageView? ?: missing(r, 2131362015)
                    val imageView5 = d_2.c(2131362016, r) as AppCompatImageView? ?: missing(r, 2131362016)
                    val frameLayout = d_2.c(2131362192, r) as FrameLayout? ?: missing(r, 2131362192)
                    val imageView6 = d_2.c(2131362281, r) as AppCompatImageView? ?: missing(r, 2131362281)
                    // The card view is only verified; it does not reach the binding.
                    d_2.c(2131362328, r) as CardView? ?: missing(r, 2131362328)
                    val childView = d_2.c(2131362336, r) ?: missing(r, 2131362336)
                    d_2.c(2131362348, r) as LinearLayout? ?: missing(r, 2131362348)
                    val constraintLayout = r as ConstraintLayout
                    val textView2 = d_2.c(2131362880, r) as TextView? ?: missing(r, 2131362880)

                    // Thirteen views after the root; the order must match the
                    // ShareAnimationBinding constructor.
                    ShareAnimationBinding(
                        constraintLayout, imageView, imageView1, textView, textView1, imageView2, imageView3, imageView4,
                        imageView5, frameLayout, imageView6, childView, textView2
                    )
                }
            }

            19 -> {

                return (v as TemplateActivity).let {
                    val f = it.getLayoutInflater()
                    val r = f.inflate(2131558448, null, false)
                    val imageView = d_2.c(2131361992, r) as AppCompatImageView? ?: missing(r, 2131361992)
                    d_2.c(2131362348, r) as RelativeLayout? ?: missing(r, 2131362348)
                    val constraintLayout = r as ConstraintLayout
                    // The progress bar is kept here, unlike ProgressActivity's case where it is
                    // only checked.
                    val progressBar = d_2.c(2131362670, r) as ProgressBar? ?: missing(r, 2131362670)
                    val recyclerView = d_2.c(2131362711, r) as RecyclerView? ?: missing(r, 2131362711)
                    val textView1 = d_2.c(2131362867, r) as TextView? ?: missing(r, 2131362867)

                    TemplateBinding(
                        constraintLayout, imageView, progressBar, recyclerView, textView1
                    )
                }


            }
            20,21,22 -> {
                // All three intro screens produce the same binding type; createIntroBinding
                // chooses the activity cast from ox.
                return createIntroBinding()
            }

            else -> {

                // Any unmatched ox treats v as a DotsIndicatorView. It posts work to run later on
                // the view's message queue and returns Unit at once.
                return (v as DotsIndicatorView).let {
                    it.post(IndicatorRunnable(it, 3))
                    Unit
                }
            }
        }



    }

    /**
     * Called from invoke only for ox 20, 21 or 22. Any ox other than 20 or 21 reaches the
     * IntroActivity3 cast.
     */
    fun createIntroBinding(): IntroBinding {

        if(ox ==20){
            return (v as IntroActivity).layoutInflater.let { IntroBinding.inflate(it) }
        }else if(ox==21){
            return (v as IntroActivity2).layoutInflater.let { IntroBinding.inflate(it) }
        }else {
            return (v as IntroActivity3).layoutInflater.let { IntroBinding.inflate(it) }
        }

    }

    /**
     * For ox 0, v must be a FileStoreHolder. For every other ox, v must be a function returning a
     * File.
     */
    fun createFile(): File {
        if(ox==0){
            (v as FileStoreHolder).let { holder ->
                val file = holder.produceFile() as File
                // Using the absolute path means relative and absolute forms of one path count as
                // the same file. Example: "data/x" opened from "/app" and "/app/data/x".
                val absolutePath: String = file.absolutePath
                // Only one data store may use a file at a time
                synchronized(FileStoreHolder.activeFilesLock) {
                    // The check and the add run under one lock, so two threads cannot both pass
                    // the check for the same path.
                    val activeFiles = FileStoreHolder.activeFiles
                    // A second registration of a path already in the set throws
                    // IllegalStateException, and nothing is added.
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: " + file + ". You should either " +
                                "maintain your DataStore as a singleton or confirm that there is no two DataStore's " +
                                "active on the same file (by confirming that the scope is cancelled)."
                    }
                    // Adding happens only after the check passes; this method never removes a
                    // path.
                    activeFiles.add(absolutePath)
                }
                return file
            }
        } else {
            // The cast is not checked at runtime beyond being a Function0; a non-File result fails
            // at the File cast below.
            @Suppress("UNCHECKED_CAST")
            (v as () -> Any?).let {
                val file = it() as File
                val name = file.name
                // Files whose extension is not preferences_pb are rejected with
                // IllegalStateException before being returned.
                check(StringUtils.extensionOf(name, "") == "preferences_pb") { "File extension for file: $file does not match required extension for" + " Preferences file: preferences_pb" }
                return file
            }
        }


    }

    /**
     * Returns Nothing, so each "?: missing(...)" leaves a non-null view type.
     */
    private fun missing(view: View, id: Int): Nothing {
        // getResourceName throws Resources.NotFoundException if the ID is unknown to these
        // resources.
        val s = view.resources.getResourceName(id)
        // The message holds the resource name instead of the bare number, so the failing view can
        // be found in the layout.
        throw NullPointerException("Missing required view with ID: ".plus(s))
    }
}
