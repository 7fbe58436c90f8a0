/*
 * Crops one image chosen by the IMAGE_URI extra, with a horizontal strip of aspect ratios below
 * it. onCreate resolves the URI, falling back to the app's default drawable, and loads it into the
 * crop view locked to 1:1. It then fills the ratio strip and snaps it into place, and wires the
 * back, crop and crop-complete listeners.
 */
package com.evnelia.animation.sketchpro.app.activity

import app.adapters.ColorAdapter
import app.ads2.AdConfig
import ads.AdManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearSnapHelper
import databinding.CropImageBinding
import app.ui.NavigationClickListener
import com.evnelia.animation.sketchpro.app.R
import app.ui.bindings.MultiSupplier
import app.ui.CropResultListener
import app.ui.FullscreenActivity
import app.ui.GenericClickListener
import app.ui.ScrollSyncListener

class CropImageActivity : FullscreenActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val binding: CropImageBinding by lazy { MultiSupplier(this, 10).invoke() as CropImageBinding }

    var aspectAdapter: ColorAdapter? = null
    val aspectRatios = mutableListOf<String>()
    private var imageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())

        val uriString = getIntent().getStringExtra("IMAGE_URI")
        if (uriString != null) {
            imageUri = Uri.parse(uriString)
        }

        aspectAdapter = ColorAdapter(this)
        aspectRatios.addAll(listOf<String>("1:1", "3:2", "3:4", "4:5", "16:9", "21:9", "9:16"))

        if (!AdConfig.extraAdEnabled9) {
        } else AdManager.loadNativeAdIntoLayout(
            this,
            AdManager.bannerAdId,
            binding.flNative,
            R.layout.native_ad_layout_small,
            false
        )

        // Falls back to the bundled bgr_default drawable when no extra was given, or when the
        // resolver query returns null or no rows. The cursor only checks that the image exists and
        // is closed right away when it is non-null.
        if (imageUri == null) {
            imageUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.bgr_default)
        } else {
            val cursor: Cursor? = contentResolver.query(imageUri!!, null, null, null, null)
            if (cursor == null || cursor.count <= 0) {
                imageUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.bgr_default)
            }
            cursor?.close()
        }
        binding.cropImageView.setImageUriAsync(imageUri)

        val overlayView = binding.cropImageView
        // Starts locked to 1:1, the first ratio in the list.
        overlayView.setAspectRatio(1, 1)
        overlayView.setFixedAspectRatio(true)

        binding.aspectRecycler.setAdapter(aspectAdapter)
        aspectAdapter?.replaceColors(aspectRatios)

        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.aspectRecycler)
        // Start far into the list so the ratios can be scrolled both ways
        val initialMiddle = (Int.MAX_VALUE / 2)
        binding.aspectRecycler.scrollToPosition(initialMiddle)
        // With Int.MAX_VALUE / 2 = 1073741823, the target is 1073741823 - 2 - 7 = 1073741814, so
        // the strip jumps there instantly and then animates back nine positions.
        binding.aspectRecycler.smoothScrollToPosition(initialMiddle - 2 - aspectRatios.size)

        binding.aspectRecycler.addOnScrollListener(ScrollSyncListener(snapHelper, this, binding))

        binding.backButton.setOnClickListener(NavigationClickListener(this, 1))
        // The completion listener is attached before the crop button's listener, so it is in place
        // before any click can start a crop.
        binding.cropImageView.setOnCropImageCompleteListener(CropResultListener(this))
        binding.cropButton.setOnClickListener(GenericClickListener(0, binding, this))
    }
}
