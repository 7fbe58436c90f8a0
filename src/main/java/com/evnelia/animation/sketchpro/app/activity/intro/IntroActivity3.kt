/*
 * The last intro page shows the first entry of catalog category 2 with the page-three strings and
 * a start label on the button, and hides the native-ad frame. The button opens LoadingActivity and
 * finishes this page, so Back from loading never comes back into the intro.
 */
package com.evnelia.animation.sketchpro.app.activity.intro

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.catalog.AnimationCatalog
import app.ui.FullscreenActivity
import app.ui.bindings.MultiSupplier
import com.evnelia.animation.sketchpro.app.R
import com.evnelia.animation.sketchpro.app.activity.LoadingActivity
import databinding.IntroBinding

/** Intro page 3 of 3 (first launch): a sample template frame, a title and a line of text; Next goes on to [LoadingActivity]. */
class IntroActivity3 : FullscreenActivity() {
    val binding: IntroBinding by lazy { MultiSupplier(this, 22).invoke() as IntroBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // first() throws NoSuchElementException if getCategories(2) returns an empty list.
        binding.ivIntro.setImageResource(AnimationCatalog.getCategories(2).first().iconRes)
        binding.tvTitle.setText(R.string.intro_title_3)
        binding.tvDescription.setText(R.string.intro_description_3)
        binding.btnNext.setText(R.string.intro_start)
        binding.flNative.visibility = View.GONE
        binding.btnNext.setOnClickListener {
            startActivity(Intent(this, LoadingActivity::class.java))
            finish()
        }
    }
}
