/*
 * Shows a fixed message screen: it sets the loading image and the you_must_allow_ere text, hides
 * img and gifLoading, shows btnContinue, and hands its clicks to a NavigationClickListener.
 */
package com.evnelia.animation.sketchpro.app.activity

import android.os.Bundle
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import databinding.LoadingBinding
import app.ui.NavigationClickListener
import com.evnelia.animation.sketchpro.app.R
import app.ui.bindings.MultiSupplier
import app.ui.FullscreenActivity

class LoadingActivity2 : FullscreenActivity() {

    val binding: LoadingBinding by lazy { MultiSupplier(this, 12)() as LoadingBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.imgLoading.setImageResource(R.drawable.ic_img_loading)
        binding.tvMessage.text = getString(R.string.you_must_allow_ere)
        // isInvisible keeps these views' layout space, so the message and button stay in place.
        binding.img.isInvisible = true
        binding.gifLoading.isInvisible = true
        binding.btnContinue.isVisible = true

        binding.btnContinue.setOnClickListener(NavigationClickListener(this, 2))
    }

    companion object {
        const val initialIndex = 0
    }
}
