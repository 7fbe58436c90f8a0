/*
 * Runs one of three tasks chosen by kind, with untyped fields that each branch casts to the types
 * it expects, so a caller must pair each kind with matching values. Kind 0 steps a wrapping frame
 * counter, hands the index to a callback and reposts the animator's frame runnable after one frame
 * period. Kind 1 runs a store action in the store's critical section, then uploads if the network
 * is connected, or else reschedules the upload, with the attempt count raised by one, inside a
 * database transaction. Any other kind passes all four values to a static method.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteDatabaseLockedException
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.SystemClock
import app.actions.StoreAction
import app.animation.FrameAnimator
import app.functions.Invokable
import app.handlers.IndexedHandler
import app.store.SqliteEventStore
import app.sync.SyncException
import time.TimeSource
import app.transport.TransportInfo
import app.upload.AlarmScheduler
import app.upload.EventUploader
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.v_2
import kotlin.jvm.internal.Ref.IntRef as u_2

class RetryRunnable(
    val subject: Any?,
    val extra: Any?,
    val count: Int,
    val holder: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Builds a kind 0 runnable: the counter becomes subject, the callback becomes extra and the
     * animator becomes holder.
     */
    constructor(u: u_2, count: Int, runTime: Invokable, animator: FrameAnimator) :
        this(u, runTime, count, animator, 0)

    override fun run() {
        when (kind) {
            0 -> {
                val runNumber = subject as u_2
                val runTime = extra as Invokable
                val animator = holder as FrameAnimator

                // Wraps before invoking, so with count 4 the callback sees 0, 1, 2, 3, 0 and so
                // on; with count 0 or less it always sees 0.
                if (runNumber.element >= count) {
                    runNumber.element = 0
                }
                runTime.invoke(runNumber.element)
                runNumber.element++
                val handler = animator.handler as Handler
                // The delay is whole milliseconds per frame, e.g. 1000 / 30 = 33 at 30 frames per
                // second; the frame runnable must be non-null or the assertion throws.
                val frameRunnable = animator.frameRunnable as Runnable?
                handler.postDelayed(frameRunnable!!, 1000L / animator.framesPerSecond)
            }

            1 -> {
                val uploader = subject as EventUploader
                val transport = extra as TransportInfo
                val onDone = holder as Runnable
                val scheduler = uploader.scheduler
                val guard = uploader.guard
                try {
                    val eventStore = uploader.eventStore
                    (guard as SqliteEventStore).runCriticalSection(StoreAction(eventStore, 10))
                    val networkInfo: NetworkInfo? =
                        (uploader.context.getSystemService("connectivity") as ConnectivityManager)
                            .activeNetworkInfo
                    if (networkInfo != null && networkInfo.isConnected) {
                        uploader.upload(transport, count)
                    } else {
                        val store = guard as SqliteEventStore
                        val database: SQLiteDatabase = store.getDatabase()
                        val lockFailure = IndexedHandler(19)
                        val clock = store.clock as TimeSource
                        val startTime = clock.getTime()
                        // Retry while the database is locked, until the critical section timeout passes
                        while (true) {
                            try {
                                database.beginTransaction()
                                break
                            } catch (e: SQLiteDatabaseLockedException) {
                                // Gives up once the timeout has elapsed since the first attempt,
                                // e.g. start 5000 with timeout 1000 stops at 6000 or later; until
                                // then it sleeps 50 ms between attempts.
                                if (clock.getTime() >= store.config.criticalSectionTimeoutMs + startTime) {
                                    lockFailure.apply(e)
                                    break
                                }
                                SystemClock.sleep(50L)
                            }
                        }
                        try {
                            (scheduler as AlarmScheduler).schedule(transport, count + 1, false)
                            // Marked successful only after scheduling returns, so if schedule
                            // throws, endTransaction rolls the transaction back.
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    }
                } catch (e: SyncException) {
                    (scheduler as AlarmScheduler).schedule(transport, count + 1, false)
                } finally {
                    // Runs after every outcome, whether the upload finished, was rescheduled or
                    // threw.
                    onDone.run()
                }
            }

            else -> {
                v_2.b(subject as v_2, extra as AdapterErrorType, count, holder as String)
            }
        }
    }
}
