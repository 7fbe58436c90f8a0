/*
 * Lets the user pick the animation's background: a plain color, an image, or a built-in drawable
 * resource. The choice being edited lives in the companion's backgroundState, which lasts as long
 * as the process, and is copied from GifExporter.settings only on a fresh start. onCreate then
 * marks the matching grid cell, attaches a back-press callback and wires the four buttons. Two
 * launchers, one for permission and one for activity results, send their answers to
 * BackgroundResultListener.
 */
package com.evnelia.animation.sketchpro.app.activity

import app.adapters.BackgroundGridAdapter
import app.ads2.AdConfig
import ads.AdManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.model.BackgroundConfig
import app.model.BackgroundType
import databinding.BackgroundBinding
import com.evnelia.animation.sketchpro.app.R
import app.consent.GifExporter
import navigation.BackPressHandler
import app.ui.bindings.MultiSupplier
import app.ui.BackgroundClickListener
import app.ui.BackgroundResultListener
import app.ui.FullscreenActivity

class BackgroundActivity : FullscreenActivity() {
    companion object {
        /**
         * Shared by every instance for the whole process; the initializer supplies only the first
         * value, and onCreate refreshes it.
         */
        var backgroundState: BackgroundConfig = GifExporter.settings
    }

    val binding: BackgroundBinding by lazy { MultiSupplier(this, 7).invoke() as BackgroundBinding }
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    var backgroundAdapter: BackgroundGridAdapter? = null

    /**
     * The storage permission request of the photo button, registered while the activity is being
     * constructed (registering later, inside the click, throws once the screen is STARTED).
     * BackgroundResultListener(1) opens the album when access is granted.
     */
    @Suppress("UNCHECKED_CAST")
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        BackgroundResultListener(this, 1) as ActivityResultCallback<Boolean>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen starts from the background the animation has now.
        if (savedInstanceState == null) backgroundState = GifExporter.settings
        setContentView(binding.root)
        // Registered in onCreate, which runs before the activity is STARTED, so registration is
        // allowed here.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BackgroundResultListener(this, 0) as ActivityResultCallback<ActivityResult>)

        // The native ad is loaded into flNative only when extraAdEnabled8 is true; the empty
        // branch leaves the slot untouched.
        if (!AdConfig.extraAdEnabled8) {
        } else AdManager.loadNativeAdIntoLayout(this, AdManager.interstitialAdIdLarge, binding.flNative, R.layout.native_ad_layout_small, false)

        backgroundAdapter = BackgroundGridAdapter()

        when (backgroundState.type) {
            BackgroundType.COLOR -> {
                backgroundAdapter?.updateSelection(0)
                val colorValue = backgroundState.color
                // White counts as no custom color, so cell 0 keeps its default look. Any other
                // color, say red, is stored on the adapter and cell 0 is redrawn.
                if (colorValue == Color.WHITE) {
                    backgroundAdapter?.useColor = false
                } else {
                    backgroundAdapter?.useColor = true
                    backgroundAdapter?.color = colorValue
                    backgroundAdapter?.notifyItemChanged(0)
                }
            }

            // A picked image also lives in cell 0: the color flag is cleared and the cell is shown
            // from path.
            BackgroundType.IMAGE -> {
                backgroundAdapter?.updateSelection(0)
                backgroundAdapter?.useColor = false
                backgroundAdapter?.imageUrl = backgroundState.path
                backgroundAdapter?.notifyItemChanged(0)
            }

            BackgroundType.RESOURCE -> {
                // A resource is matched by value against iconResIds and its index is selected; if
                // it is not in the list, updateSelection is not called.
                GifExporter.iconResIds.find {
                    it == backgroundState.resource
                }?.let { it ->
                    backgroundAdapter?.updateSelection(GifExporter.iconResIds.indexOf(it))
                }
            }

            else -> {}
        }

        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 2))

        binding.tabImageButton.setSelected(true)
        binding.tabGifButton.setSelected(false)

        binding.backgroundRecycler.adapter = backgroundAdapter

        binding.backButton.setOnClickListener(BackgroundClickListener(this, 0))
        binding.applyButton.setOnClickListener(BackgroundClickListener(this, 1))
        binding.deleteButton.setOnClickListener(BackgroundClickListener(this, 2))
        binding.doneButton.setOnClickListener(BackgroundClickListener(this, 3))
    }
}
