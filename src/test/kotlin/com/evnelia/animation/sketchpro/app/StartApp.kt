/*
 * Creates each screen with Robolectric from the intent the previous screen started. It then polls
 * for up to 20 rounds until that screen starts another one. The loop alternates simulated
 * main-looper time with short real sleeps, so work posted back from background threads is also
 * run. After each screen has had its chance to move on, report() records its visible texts and
 * draws its window into a PNG. Native graphics mode makes that drawing produce real pixels. The
 * walk stops when a screen starts nothing or after twelve screens.
 */
package com.evnelia.animation.sketchpro.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (see README): launches the manifest's launcher activity under Robolectric, runs the main looper
 * through the real start-up chain, follows every activity the app starts until a screen waits for the user, and
 * prints each screen's class and visible texts, with a PNG of each under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // Null if the manifest has no launcher activity, in which case the loop never runs.
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var step = 0
        // The cap of 12 ends the walk even if screens keep starting one another in a cycle.
        while (intent != null && step < 12) {
            // The class is loaded from the intent's component name, so an intent with no explicit
            // component fails at the !!.
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().visible().get()
            var next: Intent? = null
            // Let the screen's timers and callbacks run (simulated time) until it starts another screen or waits.
            for (second in 0 until 20) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                Thread.sleep(100) // the remote-config executor and the loading delay run on real background threads
                shadowOf(Looper.getMainLooper()).idle()
                // nextStartedActivity consumes the intent, so each check sees only starts made
                // since the previous one.
                next = shadowOf(activity).nextStartedActivity
                if (next != null) break
            }
            step++
            report(step, activity)
            // Null here, after 20 quiet rounds, means this screen waits for the user and ends the
            // walk.
            intent = next
        }
    }

    private fun report(step: Int, activity: Activity) {
        val texts = ArrayList<String>()
        collectTexts(activity.window.decorView, texts)
        println("screen $step: ${activity.javaClass.name}")
        println("  texts: " + texts.joinToString(" | "))
        val root = activity.window.decorView
        // A window with no size yet is reported by text only, since a bitmap needs a width and
        // height above zero.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // For example, step 3 on HomeActivity writes target/screens/03_HomeActivity.png,
            // relative to the working directory.
            val out = File("target/screens/%02d_%s.png".format(step, activity.javaClass.simpleName))
            out.parentFile.mkdirs()
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  screenshot: $out")
        }
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.visibility != View.VISIBLE) return
        // Blank texts such as empty labels are skipped, so the joined line lists only readable
        // words.
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
