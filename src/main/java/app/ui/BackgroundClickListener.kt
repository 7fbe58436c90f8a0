/*
 * Dispatches taps on the background screen by the type given at construction. Type 0 goes back, 1
 * opens a fill-color dialog, 2 asks for image permission or opens the album, and any other value
 * commits the chosen background and finishes. The commit reads the adapter's selection and the
 * shared BackgroundActivity.backgroundState, then writes the result into GifExporter.settings. It
 * returns only RESULT_OK with no data, so the caller has to read those settings instead of a
 * result intent.
 */
package app.ui

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import app.adapters.ColorAdapter
import app.analytics.Analytics
import app.consent.GifExporter
import app.model.BackgroundType
import app.ui.bindings.ColorPickerBinding
import app.ui.bindings.ColorPickerListener
import app.utils.ViewUtils
import com.evnelia.animation.sketchpro.app.activity.AlbumActivity
import com.evnelia.animation.sketchpro.app.activity.BackgroundActivity

class BackgroundClickListener(
    private val activity: BackgroundActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                Analytics.logEvent(activity, "click_fill_color")
                // The listener is called only when confirm is pressed, so moving the picker and
                // then closing the dialog leaves the color unchanged.
                val listener = ColorPickerListener(activity, 2)
                val dialog = Dialog(activity)
                val binding = ColorPickerBinding.inflate(activity.layoutInflater)
                dialog.setContentView(binding.root)
                dialog.window?.apply {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    ViewUtils.hideSystemBars(this)
                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                binding.apply {
                    // The picker always opens on the first entry of GifExporter.colors, not on the
                    // last confirmed choice.
                    colorPicker.setInitialColor(GifExporter.colors[0])
                    recyclerView.adapter = ColorAdapter(
                        ColorPickerInitLambda(binding, 0)
                    )
                    // Close dialog when button is clicked
                    closeButton.setOnClickListener { dialog.dismiss() }

                    confirmButton.setOnClickListener {
                        listener.onColorChange(colorPicker.color)
                        dialog.dismiss()
                    }
                }

                dialog.show()
            }

            2 -> {
                Analytics.logEvent(activity, "click_photo")
                if (!ViewUtils.hasImagePermission(activity))
                    // On Android 13 (TIRAMISU) and later the request is READ_MEDIA_IMAGES, and on
                    // older versions WRITE_EXTERNAL_STORAGE. The outcome arrives in the
                    // permissionLauncher callback, not in this method.
                    activity.permissionLauncher.launch(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) "android.permission.READ_MEDIA_IMAGES"
                        else "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                else {
                    val intent = Intent(activity, AlbumActivity::class.java)
                    activity.resultLauncher.launch(intent)
                }
            }

            else -> {
                Analytics.logEvent(activity, "click_continue_add_background")
                val adapter = activity.backgroundAdapter
                // Only the first item (position 0) counts as a user-picked fill. It is COLOR when
                // the adapter is in color mode or has no image URL, and IMAGE otherwise. Any other
                // selection, or a null adapter, gives RESOURCE. For example, selectedPosition 3
                // yields RESOURCE even if an image URL is set.
                val bgType = (adapter?.takeIf { it.selectedPosition == 0 }?.let {
                    if (it.useColor || it.imageUrl == null) BackgroundType.COLOR else BackgroundType.IMAGE
                }) ?: BackgroundType.RESOURCE
                // copy keeps every stored field, such as the path and color, and replaces only the
                // type.
                val currentSetting = BackgroundActivity.backgroundState.copy(type = bgType)

                GifExporter.apply {
                    settings = currentSetting
                }
                activity.apply {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }
}
