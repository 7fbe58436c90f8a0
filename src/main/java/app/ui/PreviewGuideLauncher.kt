/*
 * Acts as a two-argument function whose meaning depends on kind. Kinds 0 to 4 treat target as
 * ChooseCreateActivity and open PreviewGuideActivity with the guide number and the clicked index.
 * Any other kind treats target as a SafeCollector and acts as a fold step over an emission's
 * coroutine context, checking each element against the collector's context and counting matches.
 * The file suppression is what allows access to the kotlinx internal types used there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.content.Intent
import com.evnelia.animation.sketchpro.app.activity.ChooseCreateActivity
import com.evnelia.animation.sketchpro.app.activity.PreviewGuideActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

class PreviewGuideLauncher(val target: Any, val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * The Boolean argument is accepted but not read.
     */
    fun invoke(index: Int, ignored: Boolean) {
        val activity = target as ChooseCreateActivity
        activity.startActivity(
            Intent(activity, PreviewGuideActivity::class.java)
                .putExtra(
                    "KEY_ANIM_GUIDE",
                    when (this.kind) {
                        0 -> 0
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        else -> 4
                    }
                )
                .putExtra("KEY_POSITION_ANIM_GUIDE", index)
        )
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (this.kind) {
            0, 1, 2, 3, 4 -> {
                // The first argument must be a Number and the second a Boolean, or the casts
                // throw.
                invoke((first as Number).toInt(), second as Boolean)
                return Unit
            }
            else -> {
                // Counts matching context elements and rejects emissions from a foreign coroutine.
                val count = (first as Number).toInt()
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as SafeCollector<*>).collectContext[key]
                // For the Job element, the emission's job is followed up through ScopeCoroutine
                // parents until it reaches the collector's job or a job of another type.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob: Job? = element as Job
                    while (true) {
                        if (emissionParentJob == null) {
                            break
                        }
                        if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) {
                            break
                        }
                        emissionParentJob = emissionParentJob.parent
                    }
                    // If that walk did not end at the collector's job, the emission ran in a
                    // different coroutine and an IllegalStateException is thrown.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParentJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                            .toString())
                    }
                    // A Job is counted only when the collector has one, so two contexts that both
                    // lack a Job still yield equal counts.
                    return if (collectJob != null) count + 1 else count
                }
                // A mismatching element returns Int.MIN_VALUE, which replaces the running count
                // with a value that later increments of one cannot bring back near the element
                // count.
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
        }
    }
}
