/*
 * Builds one value on demand from the single object v, and the integer ox picks which of several
 * unrelated jobs runs each time the function is invoked. Codes 0 and 1 produce a data store file
 * and check it. Code 2 passes v to V_2.d, and codes 3 and 4 return a Room shared statement or a
 * configured SQLite helper. Codes 5 to 22 inflate a screen layout and gather its required child
 * views into a binding, and any other code posts a runnable to a dots indicator view. Both v and
 * ox are fixed at construction, so every call repeats the same job, and the only state shared
 * across instances is FileStoreHolder's set of active file paths, guarded by its lock.
 */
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
import androidx.viewbinding.ViewBindings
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
import androidx.room.SharedSQLiteStatement
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import util.StringUtils
import java.io.File
import com.evnelia.animation.sketchpro.app.R

/**
 * Function doing one of several jobs on [v], chosen by [ox]: checking data store files,
 * opening databases and inflating the view bindings of the screens.
 */
class MultiSupplier(val v: Any, val ox: Int) : () -> Any? {
    /**
     * Dispatches on ox with no shared setup. Each branch casts v to the type it needs, so a
     * mismatched pair of v and ox fails with a ClassCastException at the cast instead of returning
     * null. The result is typed Any?, so callers cast it back: for example ox 5 yields an
     * AlbumBinding and the fallback branch yields Unit.
     */
    override fun invoke(): Any? {
        when(ox) {
            0 -> {
                // Code 0 goes through createFile, where v is read as a FileStoreHolder and the
                // path of the file it produces is registered as active.
                return createFile()
            }
            1 -> {
                // Code 1 also goes through createFile, but there v is read as a zero-argument
                // function and the returned file only has its extension checked; no path is
                // registered.
                return createFile()
            }
            2 -> {
                // Whatever V_2.d returns is handed back unchanged as the result of this call.
                return V_2.d(v as j0_2)
            }
            3 -> {
                // Each call acquires again. Room hands back its one compiled statement while it is
                // not in use and expects release to be called on that statement afterwards so it
                // can be reused; if it is still held, acquire yields a separate statement.
                return (v as SharedSQLiteStatement).let {
                    // Room's shared statement: compiled from its query on first use (off the main thread).
                    it.acquire()
                }
            }
            4 -> {
                // v is read as an OpenHelperConfig whose name, callback, context and two flags
                // fully decide the helper built below.
                return (v as OpenHelperConfig).let {
                    // p and p_tmp both read the config name. p decides the branch and p_tmp is
                    // what is passed on, so both see the same value.
                    val p = it.name
                    val m = it.callback
                    val p_tmp = it.name
                    val context = it.context
                    // The no-backup directory is used only when a name is set and the flag is on.
                    // With a null name the else branch passes null straight to OpenHelper, and
                    // with the flag off the bare name is passed as given.
                    val inst: SQLiteOpenHelper = if (p != null && it.useNoBackupDirectory) {
                        // Example: name "notes.db" with useNoBackupDirectory true gives the
                        // absolute path <noBackupFilesDir>/notes.db, a directory the platform
                        // leaves out of automatic backup.
                        val b1 = File(context.getNoBackupFilesDir(), p_tmp).absolutePath
                        OpenHelper(context, b1, RefHolder(null, 11), m)

                    } else {
                        OpenHelper(context, p_tmp, RefHolder(null, 11), m)
                    }
                    // Write-ahead logging is applied to the helper before it is returned, so the
                    // caller receives a helper already set up as the config asks.
                    inst.setWriteAheadLoggingEnabled(it.writeAheadLoggingEnabled)
                    inst
                }
            }
            5 -> {
                // v must be the AlbumActivity whose layout inflater is used. Every hand-built
                // binding case below follows the same inflate, look up, wrap pattern.
                return (v as AlbumActivity).let {
                    val f = it.getLayoutInflater()
                    // With a null parent and attachToRoot false, inflate returns the layout's root
                    // unattached, and layout attributes on the root are not applied because there
                    // is no parent to read them.
                    val r = f.inflate(R.layout.activity_album, null, false)
                    // Each required view is searched for among r's descendants. If it is absent,
                    // the elvis branch calls missing, which throws, so the value is non-null past
                    // this line. Lookups run in source order, so the first absent ID in that order
                    // is the one named in the exception.
                    val imageView = ViewBindings.findChildViewById<AppCompatImageView>(r, R.id.iv_back) ?: missing(r, R.id.iv_back)
                    val textView = ViewBindings.findChildViewById<TextView>(r, R.id.btn_done) ?: missing(r, R.id.btn_done)
                    val linearLayout = ViewBindings.findChildViewById<LinearLayout>(r, R.id.btn_all_photos) ?: missing(r, R.id.btn_all_photos)
                    // Views the layout must contain but the binding does not keep
                    ViewBindings.findChildViewById<RelativeLayout>(r, R.id.layout_header) ?: missing(r, R.id.layout_header)
                    val linearLayoutCompat = ViewBindings.findChildViewById<LinearLayoutCompat>(r, R.id.layout_album_empty) ?: missing(r, R.id.layout_album_empty)
                    ViewBindings.findChildViewById<LinearLayout>(r, R.id.layout_toolbar) ?: missing(r, R.id.layout_toolbar)
                    val linearLayoutCompat1 = ViewBindings.findChildViewById<LinearLayoutCompat>(r, R.id.ln_progress) ?: missing(r, R.id.ln_progress)
                    // The root is cast rather than looked up. The layout's top view must be a
                    // ConstraintLayout, and a different root type throws ClassCastException here,
                    // after the earlier lookups have passed.
                    val constraintLayout = r as ConstraintLayout
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(r, R.id.rv_photos) ?: missing(r, R.id.rv_photos)
                    val recyclerView1 = ViewBindings.findChildViewById<RecyclerView>(r, R.id.rv_selected) ?: missing(r, R.id.rv_selected)
                    ViewBindings.findChildViewById<TextView>(r, R.id.tv_header) ?: missing(r, R.id.tv_header)
                    // Arguments follow AlbumBinding's constructor, root first; views that were
                    // only checked above are not passed.
                    AlbumBinding(
                        constraintLayout, imageView, textView, linearLayout,
                        linearLayoutCompat, linearLayoutCompat1, recyclerView, recyclerView1
                    )
                }
            }
            6 -> {
                return (v as AllPhotoActivity).let {
                    val f = it.getLayoutInflater()
                    val r = f.inflate(R.layout.activity_all_photo, null, false)
                    val imageView = ViewBindings.findChildViewById<AppCompatImageView>(r, R.id.iv_back) ?: missing(r, R.id.iv_back)
                    val textView = ViewBindings.findChildViewById<TextView>(r, R.id.btn_done) ?: missing(r, R.id.btn_done)
                    // layout_header and layout_toolbar are only checked, so this binding holds
                    // five values: the root, two buttons, the photo list and the header title.
                    ViewBindings.findChildViewById<RelativeLayout>(r, R.id.layout_header) ?: missing(r, R.id.layout_header)
                    ViewBindings.findChildViewById<LinearLayout>(r, R.id.layout_toolbar) ?: missing(r, R.id.layout_toolbar)
                    val constraintLayout = r as ConstraintLayout
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(r, R.id.rv_photos) ?: missing(r, R.id.rv_photos)
                    val textView1 = ViewBindings.findChildViewById<TextView>(r, R.id.tv_header) ?: missing(r, R.id.tv_header)
                    // textView1 comes from R.id.tv_header, which AlbumActivity's case checks but does
                    // not keep.
                    AllPhotoBinding(constraintLayout, imageView, textView, recyclerView, textView1)
                }
            }
            7 -> {
                return (v as BackgroundActivity).let {
                    val f = it.getLayoutInflater()
                    val r = f.inflate(R.layout.activity_background, null, false)
                    // Besides the back and done buttons, this screen keeps the two
                    // LinearLayoutCompat buttons btn_color and btn_photo, fl_native, the
                    // background list and two tab TextViews.
                    val imageView = ViewBindings.findChildViewById<AppCompatImageView>(r, R.id.iv_back) ?: missing(r, R.id.iv_back)
                    val textView = ViewBindings.findChildViewById<TextView>(r, R.id.btn_done) ?: missing(r, R.id.btn_done)
                    val linearLayoutCompat = ViewBindings.findChildViewById<LinearLayoutCompat>(r, R.id.btn_color) ?: missing(r, R.id.btn_color)
                    val linearLayoutCompat1 = ViewBindings.findChildViewById<LinearLayoutCompat>(r, R.id.btn_photo) ?: missing(r, R.id.btn_photo)
                    val frameLayout = ViewBindings.findChildViewById<FrameLayout>(r, R.id.fl_native) ?: missing(r, R.id.fl_native)
                    // ln_background_tabs is checked but not kept, while tab_image and tab_gif
                    // below are kept as textView1 and textView2.
                    ViewBindings.findChildViewById<LinearLayoutCompat>(r, R.id.ln_background_tabs) ?: missing(r, R.id.ln_background_tabs)
                    ViewBindings.findChildViewById<RelativeLayout>(r, R.id.layout_header) ?: missing(r, R.id.layout_header)
                    ViewBindings.findChildViewById<LinearLayout>(r, R.id.layout_toolbar) ?: missing(r, R.id.layout_toolbar)
                    val constraintLayout = r as ConstraintLayout
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(r, R.id.rv_backgrounds) ?: missing(r, R.id.rv_backgrounds)
                    val textView1 = ViewBindings.findChildViewById<TextView>(r, R.id.tab_image) ?: missing(r, R.id.tab_image)
                    val textView2 = ViewBindings.findChildViewById<TextView>(r, R.id.tab_gif) ?: missing(r, R.id.tab_gif)
                    ViewBindings.findChildViewById<TextView>(r, R.id.tv_header) ?: missing(r, R.id.tv_header)
                    // Nine values reach the binding: the root plus eight child views, in the
                    // constructor's order.
                    BackgroundBinding(
                        constraintLayout, imageView, textView, linearLayoutCompat,
                        linearLayoutCompat1, frameLayout, recyclerView, textView1, textView2
                    )
                }
            }
            8 -> {
                return (v as ChooseCreateActivity).let {
                    val f = it.getLayoutInflater()
                    val r = f.inflate(R.layout.activity_choose_create, null, false)
                    // In this layout R.id.iv_back only has to be an ImageView, not an
                    // AppCompatImageView.
                    val imageView = ViewBindings.findChildViewById<ImageView>(r, R.id.iv_back) ?: missing(r, R.id.iv_back)
                    // This layout's root is a LinearLayout, so btn_animation is the
                    // ConstraintLayout found among the children, not the root.
                    val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(r, R.id.btn_animation) ?: missing(r, R.id.btn_animation)
                    val frameLayout = ViewBindings.findChildViewById<FrameLayout>(r, R.id.fl_banner) ?: missing(r, R.id.fl_banner)
                    val frameLayout1 = ViewBindings.findChildViewById<FrameLayout>(r, R.id.fl_native) ?: missing(r, R.id.fl_native)
                    ViewBindings.findChildViewById<ImageView>(r, R.id.iv_header_art) ?: missing(r, R.id.iv_header_art)
                    val childView = ViewBindings.findChildViewById<View>(r, R.id.line) ?: missing(r, R.id.line)
                    // The root must be a LinearLayout here; a ConstraintLayout root would throw
                    // ClassCastException at this cast.
                    val linearLayout = r as LinearLayout
                    // The five lists are distinct IDs rv_category1 to rv_category5. Each is
                    // required and each is kept, in order, as recyclerView to recyclerView4.
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(r, R.id.rv_category1) ?: missing(r, R.id.rv_category1)
                    val recyclerView1 = ViewBindings.findChildViewById<RecyclerView>(r, R.id.rv_category2) ?: missing(r, R.id.rv_category2)
                    val recyclerView2 = ViewBindings.findChildViewById<RecyclerView>(r, R.id.rv_category3) ?: missing(r, R.id.rv_category3)
                    val recyclerView3 = ViewBindings.findChildViewById<RecyclerView>(r, R.id.rv_category4) ?: missing(r, R.id.rv_category4)
                    val recyclerView4 = ViewBindings.findChildViewById<RecyclerView>(r, R.id.rv_category5) ?: missing(r, R.id.rv_category5)
                    // The two section titles and iv_header_art are required but not kept; the
                    // header title below is kept as the binding's last field.
                    ViewBindings.findChildViewById<TextView>(r, R.id.tv_section1) ?: missing(r, R.id.tv_section1)
                    ViewBindings.findChildViewById<TextView>(r, R.id.tv_section2) ?: missing(r, R.id.tv_section2)
                    val textView = ViewBindings.findChildViewById<TextView>(r, R.id.tv_header) ?: missing(r, R.id.tv_header)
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
                    val r = f.inflate(R.layout.activity_create, null, false)
                    // In this layout both iv_back and btn_clear are looked up as plain ImageView.
                    val imageView = ViewBindings.findChildViewById<ImageView>(r, R.id.iv_back) ?: missing(r, R.id.iv_back)
                    val imageView1 = ViewBindings.findChildViewById<ImageView>(r, R.id.btn_clear) ?: missing(r, R.id.btn_clear)
                    val textView = ViewBindings.findChildViewById<TextView>(r, R.id.btn_continue) ?: missing(r, R.id.btn_continue)
                    // ed_name is looked up as the platform EditText, whereas the
                    // SettingAnimationActivity case looks up ed_project_name as AppCompatEditText.
                    val editText = ViewBindings.findChildViewById<EditText>(r, R.id.ed_name) ?: missing(r, R.id.ed_name)
                    val frameLayout = ViewBindings.findChildViewById<FrameLayout>(r, R.id.fl_banner) ?: missing(r, R.id.fl_banner)
                    val frameLayout1 = ViewBindings.findChildViewById<FrameLayout>(r, R.id.fl_native) ?: missing(r, R.id.fl_native)
                    val childView = ViewBindings.findChildViewById<View>(r, R.id.line) ?: missing(r, R.id.line)
                    ViewBindings.findChildViewById<LinearLayout>(r, R.id.layout_toolbar) ?: missing(r, R.id.layout_toolbar)
                    val constraintLayout = r as ConstraintLayout
                    // layout_input, tv_name_hint and tv_header are only checked, so nothing from
                    // them reaches CreateBinding.
                    ViewBindings.findChildViewById<RelativeLayout>(r, R.id.layout_input) ?: missing(r, R.id.layout_input)
                    ViewBindings.findChildViewById<TextView>(r, R.id.tv_name_hint) ?: missing(r, R.id.tv_name_hint)
                    ViewBindings.findChildViewById<TextView>(r, R.id.tv_header) ?: missing(r, R.id.tv_header)
                    // Eight values reach the binding: the root and seven child views.
                    CreateBinding(
                        constraintLayout, imageView, imageView1, textView, editText,
                        frameLayout, frameLayout1, childView
                    )
                }
            }
            10 -> {
                return (v as CropImageActivity).let {
                    val f = it.getLayoutInflater()
                    val r = f.inflate(R.layout.activity_crop_image, null, false)
                    val imageView = ViewBindings.findChildViewById<AppCompatImageView>(r, R.id.iv_back) ?: missing(r, R.id.iv_back)
                    val textView = ViewBindings.findChildViewById<TextView>(r, R.id.btn_done) ?: missing(r, R.id.btn_done)
                    // crop_image_view must be found as the cropper library's CropImageView; it is
                    // kept in the binding.
                    val cropImageView = ViewBindings.findChildViewById<CropImageView>(r, R.id.crop_image_view) ?: missing(r, R.id.crop_image_view)
                    val frameLayout = ViewBindings.findChildViewById<FrameLayout>(r, R.id.fl_native) ?: missing(r, R.id.fl_native)
                    ViewBindings.findChildViewById<LinearLayout>(r, R.id.layout_toolbar) ?: missing(r, R.id.layout_toolbar)
                    val constraintLayout = r as ConstraintLayout
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(r, R.id.rv_options) ?: missing(r, R.id.rv_options)
                    ViewBindings.findChildViewById<TextView>(r, R.id.tv_header) ?: missing(r, R.id.tv_header)
                    // Six values reach the binding: root, back button, done button, crop view,
                    // fl_native and rv_options.
                    CropImageBinding(
                        constraintLayout, imageView, textView, cropImageView,
                        frameLayout, recyclerView
                    )
                }
            }
            11 -> {
                // Inside this branch ox is 11, so the condition holds and v is read as a
                // LoadingActivity whose inflater builds LoadingBinding through its own inflate.
                if (ox == 11) {
                    return (v as LoadingActivity).let { LoadingBinding.inflate(it.getLayoutInflater()) }
                } else {

                    return (v as LoadingActivity2).let { LoadingBinding.inflate(it.getLayoutInflater()) }
                }
            }
            12 -> {
                // Inside this branch ox is 12, so the condition is false and v is read as a
                // LoadingActivity2; both loading screens share LoadingBinding.
                if (ox == 11) {
                    return (v as LoadingActivity).let { LoadingBinding.inflate(it.getLayoutInflater()) }
                } else {

                    return (v as LoadingActivity2).let { LoadingBinding.inflate(it.getLayoutInflater()) }
                }
            }
            13 -> {
                return (v as MyCreationsActivity).let {
                    val f = it.getLayoutInflater()
                    val r = f.inflate(R.layout.activity_my_creations, null, false)
                    // iv_back is a plain ImageView here, and the root below is a LinearLayout.
                    val imageView = ViewBindings.findChildViewById<ImageView>(r, R.id.iv_back) ?: missing(r, R.id.iv_back)
                    val textView = ViewBindings.findChildViewById<TextView>(r, R.id.btn_sort) ?: missing(r, R.id.btn_sort)
                    // The two tab buttons, btn_tab_all and btn_tab_other, are kept as separate
                    // TextViews next to the btn_sort button.
                    val textView1 = ViewBindings.findChildViewById<TextView>(r, R.id.btn_tab_all) ?: missing(r, R.id.btn_tab_all)
                    val textView2 = ViewBindings.findChildViewById<TextView>(r, R.id.btn_tab_other) ?: missing(r, R.id.btn_tab_other)
                    val frameLayout = ViewBindings.findChildViewById<FrameLayout>(r, R.id.fl_banner) ?: missing(r, R.id.fl_banner)
                    val childView = ViewBindings.findChildViewById<View>(r, R.id.line) ?: missing(r, R.id.line)
                    val linearLayout = r as LinearLayout
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(r, R.id.rv_creations) ?: missing(r, R.id.rv_creations)
                    ViewBindings.findChildViewById<TextView>(r, R.id.tv_header) ?: missing(r, R.id.tv_header)
                    // tv_header is checked but not passed, so the binding holds eight values.
                    MyCreationsBinding(
                        linearLayout, imageView, textView, textView1,
                        textView2, frameLayout, childView, recyclerView
                    )
                }
            }
            14 -> {
                return (v as PreviewGuideActivity).let {
                    val f = it.getLayoutInflater()
                    val r = f.inflate(R.layout.activity_preview_guide, null, false)
                    val imageView = ViewBindings.findChildViewById<AppCompatImageView>(r, R.id.iv_back) ?: missing(r, R.id.iv_back)
                    val textView = ViewBindings.findChildViewById<TextView>(r, R.id.btn_done) ?: missing(r, R.id.btn_done)
                    // The two guide choices, btn_with_guide and btn_without_guide, are
                    // LinearLayoutCompat containers kept alongside their own image views below.
                    val linearLayoutCompat = ViewBindings.findChildViewById<LinearLayoutCompat>(r, R.id.btn_with_guide) ?: missing(r, R.id.btn_with_guide)
                    val linearLayoutCompat1 = ViewBindings.findChildViewById<LinearLayoutCompat>(r, R.id.btn_without_guide) ?: missing(r, R.id.btn_without_guide)
                    val cardView = ViewBindings.findChildViewById<CardView>(r, R.id.card_preview) ?: missing(r, R.id.card_preview)
                    val frameLayout = ViewBindings.findChildViewById<FrameLayout>(r, R.id.fl_banner) ?: missing(r, R.id.fl_banner)
                    // Three AppCompatImageViews are kept: iv_preview, iv_with_guide and
                    // iv_without_guide, passed in that order after fl_banner.
                    val appCompatImageView = ViewBindings.findChildViewById<AppCompatImageView>(r, R.id.iv_preview) ?: missing(r, R.id.iv_preview)
                    val appCompatImageView1 = ViewBindings.findChildViewById<AppCompatImageView>(r, R.id.iv_with_guide) ?: missing(r, R.id.iv_with_guide)
                    val appCompatImageView2 = ViewBindings.findChildViewById<AppCompatImageView>(r, R.id.iv_without_guide) ?: missing(r, R.id.iv_without_guide)
                    // ln_guide_options is only checked; the two option buttons it is named after
                    // were already kept above.
                    ViewBindings.findChildViewById<LinearLayoutCompat>(r, R.id.ln_guide_options) ?: missing(r, R.id.ln_guide_options)
                    val childView = ViewBindings.findChildViewById<View>(r, R.id.line) ?: missing(r, R.id.line)
                    ViewBindings.findChildViewById<LinearLayout>(r, R.id.layout_toolbar) ?: missing(r, R.id.layout_toolbar)
                    val constraintLayout = r as ConstraintLayout
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(r, R.id.rv_frames) ?: missing(r, R.id.rv_frames)
                    val textView1 = ViewBindings.findChildViewById<TextView>(r, R.id.tv_frame_count) ?: missing(r, R.id.tv_frame_count)
                    val textView2 = ViewBindings.findChildViewById<TextView>(r, R.id.tv_guide_description) ?: missing(r, R.id.tv_guide_description)
                    val textView3 = ViewBindings.findChildViewById<TextView>(r, R.id.tv_header) ?: missing(r, R.id.tv_header)
                    // Fifteen values reach the binding, the most of any screen here, with
                    // tv_header kept as the last one.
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
                    val r = f.inflate(R.layout.activity_progress, null, false)
                    // The binding holds only the root. progress_bar below is required to exist but
                    // is not kept, so users of this binding reach the bar only through the root.
                    val constraintLayout = r as ConstraintLayout
                    ViewBindings.findChildViewById<ProgressBar>(r, R.id.progress_bar) ?: missing(r, R.id.progress_bar)
                    ProgressBinding(constraintLayout)
                }

            }
            16 -> {
                return (v as SettingActivity).let {
                    val f = it.getLayoutInflater()
                    val r = f.inflate(R.layout.activity_setting, null, false)
                    // The back button here uses the ID btn_back, not iv_back as on most other
                    // screens.
                    val imageView = ViewBindings.findChildViewById<AppCompatImageView>(r, R.id.btn_back) ?: missing(r, R.id.btn_back)
                    val textView = ViewBindings.findChildViewById<TextView>(r, R.id.btn_consent) ?: missing(r, R.id.btn_consent)
                    // The buttons mix two container types: btn_more_apps, btn_policy and btn_terms
                    // are looked up as LinearLayout, and btn_feedback, btn_language, btn_rate and
                    // btn_share_app as LinearLayoutCompat.
                    val linearLayout = ViewBindings.findChildViewById<LinearLayout>(r, R.id.btn_more_apps) ?: missing(r, R.id.btn_more_apps)
                    val linearLayoutCompat = ViewBindings.findChildViewById<LinearLayoutCompat>(r, R.id.btn_feedback) ?: missing(r, R.id.btn_feedback)
                    val linearLayoutCompat1 = ViewBindings.findChildViewById<LinearLayoutCompat>(r, R.id.btn_language) ?: missing(r, R.id.btn_language)
                    val linearLayout1 = ViewBindings.findChildViewById<LinearLayout>(r, R.id.btn_policy) ?: missing(r, R.id.btn_policy)
                    val linearLayoutCompat2 = ViewBindings.findChildViewById<LinearLayoutCompat>(r, R.id.btn_rate) ?: missing(r, R.id.btn_rate)
                    val linearLayoutCompat3 = ViewBindings.findChildViewById<LinearLayoutCompat>(r, R.id.btn_share_app) ?: missing(r, R.id.btn_share_app)
                    val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(r, R.id.btn_terms) ?: missing(r, R.id.btn_terms)
                    val frameLayout = ViewBindings.findChildViewById<FrameLayout>(r, R.id.fl_native) ?: missing(r, R.id.fl_native)
                    // Here R.id.layout_toolbar must be a RelativeLayout, unlike the other screens where the
                    // same ID is cast to LinearLayout.
                    ViewBindings.findChildViewById<RelativeLayout>(r, R.id.layout_toolbar) ?: missing(r, R.id.layout_toolbar)
                    val constraintLayout = r as ConstraintLayout
                    // tv_title is checked but not kept.
                    ViewBindings.findChildViewById<TextView>(r, R.id.tv_title) ?: missing(r, R.id.tv_title)
                    // Eleven values reach the binding: the root and ten child views in lookup
                    // order.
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
                    val r = f.inflate(R.layout.activity_setting_animation, null, false)
                    // iv_background is looked up first and becomes the binding's first child
                    // field, ahead of iv_back.
                    val imageView = ViewBindings.findChildViewById<AppCompatImageView>(r, R.id.iv_background) ?: missing(r, R.id.iv_background)
                    val imageView1 = ViewBindings.findChildViewById<AppCompatImageView>(r, R.id.iv_back) ?: missing(r, R.id.iv_back)
                    val cardView = ViewBindings.findChildViewById<CardView>(r, R.id.card_background) ?: missing(r, R.id.card_background)
                    val textView = ViewBindings.findChildViewById<TextView>(r, R.id.btn_done) ?: missing(r, R.id.btn_done)
                    val linearLayoutCompat = ViewBindings.findChildViewById<LinearLayoutCompat>(r, R.id.btn_frame_rate) ?: missing(r, R.id.btn_frame_rate)
                    val linearLayoutCompat1 = ViewBindings.findChildViewById<LinearLayoutCompat>(r, R.id.btn_ratio) ?: missing(r, R.id.btn_ratio)
                    val frameLayout = ViewBindings.findChildViewById<FrameLayout>(r, R.id.fl_native) ?: missing(r, R.id.fl_native)
                    ViewBindings.findChildViewById<LinearLayout>(r, R.id.ln_settings) ?: missing(r, R.id.ln_settings)
                    val constraintLayout = r as ConstraintLayout
                    val textView1 = ViewBindings.findChildViewById<TextView>(r, R.id.tv_description) ?: missing(r, R.id.tv_description)
                    val textView2 = ViewBindings.findChildViewById<TextView>(r, R.id.tv_frame_rate) ?: missing(r, R.id.tv_frame_rate)
                    // ed_project_name is looked up as AppCompatEditText and passed between
                    // tv_frame_rate and tv_ratio in the constructor call.
                    val editText = ViewBindings.findChildViewById<AppCompatEditText>(r, R.id.ed_project_name) ?: missing(r, R.id.ed_project_name)
                    val textView3 = ViewBindings.findChildViewById<TextView>(r, R.id.tv_ratio) ?: missing(r, R.id.tv_ratio)
                    // R.id.tv_header is checked between R.id.tv_ratio and R.id.tv_subtitle but is not kept.
                    ViewBindings.findChildViewById<TextView>(r, R.id.tv_header) ?: missing(r, R.id.tv_header)
                    val textView4 = ViewBindings.findChildViewById<TextView>(r, R.id.tv_subtitle) ?: missing(r, R.id.tv_subtitle)
                    val textView5 = ViewBindings.findChildViewById<TextView>(r, R.id.tv_setting_title) ?: missing(r, R.id.tv_setting_title)
                    // Fourteen values reach the binding, in the constructor's order.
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
                    val r = f.inflate(R.layout.activity_share_animation, null, false)
                    val imageView = ViewBindings.findChildViewById<AppCompatImageView>(r, R.id.iv_back) ?: missing(r, R.id.iv_back)
                    val imageView1 = ViewBindings.findChildViewById<AppCompatImageView>(r, R.id.btn_close) ?: missing(r, R.id.btn_close)
                    val textView = ViewBindings.findChildViewById<TextView>(r, R.id.btn_new_animation) ?: missing(r, R.id.btn_new_animation)
                    val textView1 = ViewBindings.findChildViewById<TextView>(r, R.id.btn_save_gallery) ?: missing(r, R.id.btn_save_gallery)
                    // The four share buttons are AppCompatImageViews, kept as imageView2 to
                    // imageView5 in the order they are looked up.
                    val imageView2 = ViewBindings.findChildViewById<AppCompatImageView>(r, R.id.btn_share_facebook) ?: missing(r, R.id.btn_share_facebook)
                    val imageView3 = ViewBindings.findChildViewById<AppCompatImageView>(r, R.id.btn_share_instagram) ?: missing(r, R.id.btn_share_instagram)
                    val imageView4 = ViewBindings.findChildViewById<AppCompatImageView>(r, R.id.btn_share_tiktok) ?: missing(r, R.id.btn_share_tiktok)
                    val imageView5 = ViewBindings.findChildViewById<AppCompatImageView>(r, R.id.btn_share_more) ?: missing(r, R.id.btn_share_more)
                    val frameLayout = ViewBindings.findChildViewById<FrameLayout>(r, R.id.fl_banner) ?: missing(r, R.id.fl_banner)
                    val imageView6 = ViewBindings.findChildViewById<AppCompatImageView>(r, R.id.iv_thumbnail) ?: missing(r, R.id.iv_thumbnail)
                    // card_gif is checked but not kept; iv_thumbnail above is the kept view.
                    ViewBindings.findChildViewById<CardView>(r, R.id.card_gif) ?: missing(r, R.id.card_gif)
                    val childView = ViewBindings.findChildViewById<View>(r, R.id.line) ?: missing(r, R.id.line)
                    ViewBindings.findChildViewById<LinearLayout>(r, R.id.layout_toolbar) ?: missing(r, R.id.layout_toolbar)
                    val constraintLayout = r as ConstraintLayout
                    // tv_header is kept here, unlike several screens above where it is only
                    // checked.
                    val textView2 = ViewBindings.findChildViewById<TextView>(r, R.id.tv_header) ?: missing(r, R.id.tv_header)

                    // Thirteen values reach the binding, root first.
                    ShareAnimationBinding(
                        constraintLayout, imageView, imageView1, textView, textView1, imageView2, imageView3, imageView4,
                        imageView5, frameLayout, imageView6, childView, textView2
                    )
                }
            }

            19 -> {

                return (v as TemplateActivity).let {
                    val f = it.getLayoutInflater()
                    val r = f.inflate(R.layout.activity_template, null, false)
                    // As in the SettingActivity case, the back button ID is btn_back and
                    // layout_toolbar is looked up as a RelativeLayout.
                    val imageView = ViewBindings.findChildViewById<AppCompatImageView>(r, R.id.btn_back) ?: missing(r, R.id.btn_back)
                    ViewBindings.findChildViewById<RelativeLayout>(r, R.id.layout_toolbar) ?: missing(r, R.id.layout_toolbar)
                    val constraintLayout = r as ConstraintLayout
                    // progress_bar is kept here, while the ProgressActivity case only checks it.
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(r, R.id.progress_bar) ?: missing(r, R.id.progress_bar)
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(r, R.id.rv_templates) ?: missing(r, R.id.rv_templates)
                    val textView1 = ViewBindings.findChildViewById<TextView>(r, R.id.tv_title) ?: missing(r, R.id.tv_title)

                    // Five values reach the binding: root, back button, progress bar, template
                    // list and title.
                    TemplateBinding(
                        constraintLayout, imageView, progressBar, recyclerView, textView1
                    )
                }


            }
            20,21,22 -> {
                // Codes 20 to 22 share one IntroBinding layout; createIntroBinding chooses which
                // intro activity type v is read as.
                return createIntroBinding()
            }

            else -> {

                // Any other code, including negative ones, reads v as a DotsIndicatorView.
                return (v as DotsIndicatorView).let {
                    // The runnable is posted to the view's message queue, so it runs later on the
                    // UI thread rather than during this call, and invoke returns Unit without
                    // waiting for it.
                    it.post(IndicatorRunnable(it, 3))
                    Unit
                }
            }
        }



    }

    /**
     * Uses ox to pick the activity type v is cast to: 20 gives IntroActivity, 21 IntroActivity2,
     * and anything else IntroActivity3. Within this class invoke calls it only for 20 to 22, but a
     * direct call with any other ox reads v as IntroActivity3.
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
     * Returns a data store file for codes 0 and 1. For 0, v is a FileStoreHolder whose produced
     * file is registered by absolute path in a set held on FileStoreHolder, so registering the
     * same path twice throws IllegalStateException from check. For any other ox, v is a function
     * whose returned File must carry the preferences_pb extension, or check throws.
     */
    fun createFile(): File {
        if(ox==0){
            (v as FileStoreHolder).let { holder ->
                val file = holder.produceFile() as File
                // The absolute path is the key. Two relative Files that resolve against the
                // working directory to the same path collide, but paths that differ only through
                // ".." segments do not, since absolutePath does not canonicalize.
                val absolutePath: String = file.absolutePath
                // Only one data store may use a file at a time
                synchronized(FileStoreHolder.activeFilesLock) {
                    // The containment test and the add run under one lock, so two threads cannot
                    // both pass the check for the same path.
                    val activeFiles = FileStoreHolder.activeFiles
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: " + file + ". You should either " +
                                "maintain your DataStore as a singleton or confirm that there is no two DataStore's " +
                                "active on the same file (by confirming that the scope is cancelled)."
                    }
                    // This method only adds paths, so a repeat call with the same file fails the
                    // check unless the path has been removed from the set in between.
                    activeFiles.add(absolutePath)
                }
                return file
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            (v as () -> Any?).let {
                val file = it() as File
                val name = file.name
                // Only the file name is examined, so the directory plays no part. Any name for
                // which StringUtils.extensionOf returns something other than preferences_pb makes
                // check throw IllegalStateException.
                check(StringUtils.extensionOf(name, "") == "preferences_pb") { "File extension for file: $file does not match required extension for" + " Preferences file: preferences_pb" }
                return file
            }
        }


    }

    /**
     * Returns Nothing, which lets each lookup's elvis branch type-check as the non-null view type.
     * The message carries the full resource name (package, type and entry) from getResourceName
     * rather than the numeric ID, so the absent view is named by its layout id.
     */
    private fun missing(view: View, id: Int): Nothing {
        val s = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(s))
    }
}
