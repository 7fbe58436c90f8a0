/*
 * The screen reads its three extras once in onCreate, shows the name and the playing GIF, and
 * gives each button a listener built from this activity and an index, plus the path for the share
 * targets. While the screen is in the foreground, one background thread reruns a
 * ShareAnimationRunnable at a fixed delay. onPause stops that loop, onResume starts it again, and
 * onDestroy shuts the thread down for good. getShareUri and shareToPackage turn the path into a
 * content URI and send it to one named app.
 */
package com.evnelia.animation.sketchpro.app.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.ads2.AdManager
import app.ui.FullscreenActivity
import app.ui.ShareAnimationRunnable
import app.ui.ShareClickListener
import app.ui.ShareTargetClickListener
import app.ui.bindings.MultiSupplier
import com.bumptech.glide.Glide
import com.evnelia.animation.sketchpro.app.R
import com.google.android.material.snackbar.Snackbar
import databinding.ShareAnimationBinding
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Shows a finished GIF (extra LINK, the file path) with its project name (KEY_PROJECT_NAME) and
 * shares it: to Facebook, Instagram or TikTok, through the system chooser, or into the gallery.
 * IS_SHOW_ANIMATION is true when the screen is opened from the list of saved animations.
 */
class ShareAnimationActivity : FullscreenActivity() {
    companion object {
        /** Authority of the FileProvider declared in the manifest (res/xml/file_paths). */
        const val PROVIDER_AUTHORITY = "com.evnelia.animation.sketchpro.app.provider"
    }

    /**
     * Built on first use, which is the setContentView call in onCreate, then cast to
     * ShareAnimationBinding; a binding of any other type fails there with ClassCastException.
     */
    val binding: ShareAnimationBinding by lazy { MultiSupplier(this, 18).invoke() as ShareAnimationBinding }
    var link: String? = null
    var projectName: String? = null
    var isShowAnimation = false

    /**
     * One thread serves the whole activity, so runs of the banner task never overlap each other
     * and never run on the main thread.
     */
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * The scheduled repeat of the banner task, or null while paused; onResume checks it so a
     * second resume never schedules a second copy.
     */
    private var bannerTask: ScheduledFuture<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        link = intent.getStringExtra("LINK")
        projectName = intent.getStringExtra("KEY_PROJECT_NAME")
        isShowAnimation = intent.getBooleanExtra("IS_SHOW_ANIMATION", false)

        // Example: with no project name and link "/files/cat.gif" the title reads "cat"; with
        // neither extra it is empty.
        binding.tvName.text = projectName ?: link?.let { File(it).nameWithoutExtension } ?: ""
        // A TextView scrolls marquee-ellipsized text only while it is selected.
        binding.tvName.isSelected = true
        // The GIF plays in the image view (Glide decodes and animates it).
        link?.let { path ->
            Glide.with(this).asGif().load(File(path)).into(binding.imgAnimation)
        }

        binding.btnBack.setOnClickListener(ShareClickListener(this, 0))
        binding.btnClose.setOnClickListener(ShareClickListener(this, 1))
        binding.btnNewAnimation.setOnClickListener(ShareClickListener(this, 2))
        // The path is captured as it is at this moment, so a missing LINK extra reaches every
        // share listener as null.
        binding.btnFacebook.setOnClickListener(ShareTargetClickListener(this, link, 0))
        binding.btnInstagram.setOnClickListener(ShareTargetClickListener(this, link, 1))
        binding.btnTiktok.setOnClickListener(ShareTargetClickListener(this, link, 2))
        binding.btnMore.setOnClickListener(ShareTargetClickListener(this, link, 3))
        binding.btnSave.setOnClickListener(ShareTargetClickListener(this, link, 4))
    }

    override fun onResume() {
        super.onResume()
        // The collapsible banner is reloaded every ad timeout while the screen shows.
        if (bannerTask == null) {
            // The first run starts at once (delay 0), and each later run starts adTimeoutMillis
            // after the previous one ends. The executor rejects a delay of zero or less with
            // IllegalArgumentException, and the value is read only here, when scheduling.
            bannerTask = scheduler.scheduleWithFixedDelay(
                ShareAnimationRunnable(this, 0), 0L, AdManager.adTimeoutMillis, TimeUnit.MILLISECONDS
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Passing false lets a run already in progress finish; clearing the field lets the next
        // onResume schedule afresh.
        bannerTask?.cancel(false)
        bannerTask = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // After shutdownNow the executor accepts no new tasks, so nothing may schedule on it after
        // this point.
        scheduler.shutdownNow()
    }

    /** A content URI for the GIF at path, readable by the app it is granted to; null if the file is outside the shared folder. */
    fun getShareUri(path: String): Uri? {
        // getUriForFile throws IllegalArgumentException when the file lies outside every path the
        // provider declares; that case is logged and returned as null.
        return try {
            FileProvider.getUriForFile(this, PROVIDER_AUTHORITY, File(path))
        } catch (e: IllegalArgumentException) {
            Log.e("ShareAnimation", "No share URI for $path", e)
            null
        }
    }

    /** Sends the GIF to one app (package pkg); a toast says so when that app is not installed. */
    fun shareToPackage(path: String, pkg: String) {
        // With no URI the method returns without any message to the user.
        val uri = getShareUri(path) ?: return
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/gif"
            // Only this package can receive the intent; if it is not installed, startActivity
            // throws ActivityNotFoundException, which is caught below.
            setPackage(pkg)
            putExtra(Intent.EXTRA_STREAM, uri)
            // The receiving app gets read access to this content URI through the intent, without
            // needing storage permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.app_not_installed), Toast.LENGTH_SHORT).show()
        }
    }

    /** Tells the user the GIF is in the gallery. */
    fun showSnackBar(view: View) {
        Snackbar.make(view, getString(R.string.saved_to_gallery), Snackbar.LENGTH_SHORT).show()
    }
}
