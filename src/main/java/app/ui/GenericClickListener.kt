/*
 * A single click listener whose action code decides how its untyped target and payload are read.
 * Depending on the code, it starts a JPEG crop into the external cache, clears the rename field
 * and hides the keyboard, runs a callback and then dismisses a dialog, or forwards to zd.b. Each
 * branch casts to fixed types, so a wrong pairing throws ClassCastException at click time.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import databinding.CropImageBinding
import com.evnelia.animation.sketchpro.app.databinding.RenameDialogBinding
import com.evnelia.animation.sketchpro.app.activity.CropImageActivity
import com.evnelia.animation.sketchpro.app.activity.MyCreationsActivity
import com.ironsource.zd
import java.io.File

class GenericClickListener(private val action: Int, private val target: Any, private val payload: Any) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val binding = target as CropImageBinding
                val activity = payload as CropImageActivity
                // The cropped image is written to the external cache directory
                val file = File(activity.applicationContext.externalCacheDir, "CROP_IMAGE")
                file.mkdirs()
                val uri = Uri.fromFile(File(file, "CROP_IMAGE.jpg"))
                // The crop uses JPEG quality 90 and a 0×0 requested size with RESIZE_INSIDE, and
                // writes to the uri. The result arrives asynchronously through the image view's
                // crop-complete listener.
                binding.cropImageView.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0,
                        com.canhub.cropper.CropImageView.RequestSizeOptions.RESIZE_INSIDE,
                        uri)
            }
            1 -> {
                val activity = target as MyCreationsActivity
                val binding = payload as RenameDialogBinding
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The window token comes from the currently focused view, and is null when nothing
                // has focus.
                imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
                binding.nameInput.apply {
                    clearFocus()
                    setText("")
                }
            }
            2 -> {
                val onSuccess = target as () -> Unit
                val dialog = payload as Dialog
                // The callback runs before the dialog is dismissed.
                onSuccess.invoke()
                dialog.dismiss()
            }
            else -> zd.b(target as zd, payload as zd.b_2, view)
        }
    }
}
