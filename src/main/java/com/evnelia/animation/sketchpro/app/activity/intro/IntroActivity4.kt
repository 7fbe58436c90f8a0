/*
 * No layout is set: onCreate opens LoadingActivity and finishes immediately, so this screen never
 * shows and Back cannot return to it.
 */
package com.evnelia.animation.sketchpro.app.activity.intro

import android.content.Intent
import android.os.Bundle
import app.ui.FullscreenActivity
import com.evnelia.animation.sketchpro.app.activity.LoadingActivity

/** Entry of a returning user (intro already seen): leads on the same way as the last intro page, to the loading screen. */
class IntroActivity4 : FullscreenActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, LoadingActivity::class.java))
        finish()
    }
}
