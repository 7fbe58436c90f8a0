/*
 * The second intro page fills the shared intro layout with the first entry of catalog category 1
 * and the page-two strings, and hides the native-ad frame. Next opens page three and finishes this
 * page, so Back cannot return to it.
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

/** Intro page 2 of 3 (first launch): a sample template frame, a title and a line of text; Next goes on to [IntroActivity3]. */
class IntroActivity2 : FullscreenActivity() {
    val binding: IntroBinding by lazy { MultiSupplier(this, 21).invoke() as IntroBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // first() throws NoSuchElementException if getCategories(1) returns an empty list.
        binding.ivIntro.setImageResource(AnimationCatalog.getCategories(1).first().iconRes)
        binding.tvTitle.setText(R.string.intro_title_2)
        binding.tvDescription.setText(R.string.intro_description_2)
        binding.btnNext.setText(R.string.intro_next)
        binding.flNative.visibility = View.GONE
        binding.btnNext.setOnClickListener {
            startActivity(Intent(this, IntroActivity3::class.java))
            finish()
        }
    }
}
