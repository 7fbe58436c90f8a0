/*
 * The first intro page fills the shared intro layout with the first entry of catalog category 0
 * and the page-one strings, and hides the native-ad frame. Next opens page two and finishes this
 * page, so Back leaves the intro instead of returning here.
 */
package com.evnelia.animation.sketchpro.app.activity.intro

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.catalog.AnimationCatalog
import app.ui.FullscreenActivity
import app.ui.bindings.MultiSupplier
import com.evnelia.animation.sketchpro.app.R
import databinding.IntroBinding

/** Intro page 1 of 3 (first launch): a sample template frame, a title and a line of text; Next goes on to [IntroActivity2]. */
class IntroActivity : FullscreenActivity() {
    val binding: IntroBinding by lazy { MultiSupplier(this, 20).invoke() as IntroBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // first() throws NoSuchElementException if getCategories(0) returns an empty list.
        binding.ivIntro.setImageResource(AnimationCatalog.getCategories(0).first().iconRes)
        binding.tvTitle.setText(R.string.intro_title_1)
        binding.tvDescription.setText(R.string.intro_description_1)
        binding.btnNext.setText(R.string.intro_next)
        binding.flNative.visibility = View.GONE
        binding.btnNext.setOnClickListener {
            startActivity(Intent(this, IntroActivity2::class.java))
            finish()
        }
    }
}
