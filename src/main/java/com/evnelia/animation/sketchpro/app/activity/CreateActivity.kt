/*
 * A screen with back, create and gallery buttons whose clicks go to CreateClickListener. Each time
 * it resumes it starts CreateStartTask as a coroutine on the Default dispatcher. Before that, it
 * cancels the run left by the previous resume and clears GifExporter.result.
 */
package com.evnelia.animation.sketchpro.app.activity

import android.os.Bundle
import databinding.CreateBinding
import app.consent.GifExporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.bindings.MultiSupplier
import app.ui.CreateClickListener
import app.ui.CreateStartTask
import app.ui.FullscreenActivity

class CreateActivity : FullscreenActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    val binding: CreateBinding by lazy { MultiSupplier(this, 9).invoke() as CreateBinding }
    private var loadJob: Job? = null

    // Runs the framework's back handling directly
    fun performBackPressed() {
        // Calling super skips this class's override, which itself only calls super, so both paths
        // end in the same framework handling.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.backButton.setOnClickListener(CreateClickListener(this, 0))
        binding.createButton.setOnClickListener(CreateClickListener(this, 1))
        binding.galleryButton.setOnClickListener(CreateClickListener(this, 2))
    }

    @Deprecated("This method has been deprecated in favor of using the\n      {@link OnBackPressedDispatcher} via {@link #getOnBackPressedDispatcher()}.\n      The OnBackPressedDispatcher controls how back button events are dispatched\n      to one or more {@link OnBackPressedCallback} objects.")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume loadJob is null, so nothing is cancelled and result keeps its value.
        // Later resumes cancel before relaunching, so loadJob holds only the latest run.
        val previousJob = loadJob
        if (previousJob != null) {
            previousJob.cancel(null)
            GifExporter.result = ""
        }
        loadJob = GlobalScope.launch(Dispatchers.Default, block = CreateStartTask(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
