/*
 * Exposes writes to saved animations and ad-selection records as suspending calls that
 * CoroutinesRoom runs in write transactions, plus two observable lists. The adapters are built
 * once here, and every task receives this repository, which holds them. The integer given to each
 * adapter or task selects the statement it runs. Each list query is acquired as a RoomSQLiteQuery
 * and wrapped in AnimationListQuery, which the invalidation tracker runs again whenever the named
 * table changes.
 */
package app.animation.db

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.evnelia.animation.sketchpro.app.database.AnimationDatabase
import entity.AdSelection
import entity.CreationItem

/**
 * The DAO of [AnimationDatabase], in the form Room's processor gives it: one adapter per write statement, each write
 * in its own transaction off the main thread (AnimationSaveTask, AnalyticsCallable), each list a LiveData that
 * re-queries when its table changes (AnimationListQuery).
 */
class CreationRepository(@JvmField val database: AnimationDatabase) {

    @JvmField
    val animationInsertAdapter = AnimationInsertAdapter(database, 0)

    @JvmField
    val adSelectionInsertAdapter = AnimationInsertAdapter(database, 1)

    /**
     * Delete and update share one adapter class; the integer argument selects which statement it
     * binds.
     */
    @JvmField
    val animationDeleteAdapter = AnimationDeleteUpdateAdapter(database, 0)

    @JvmField
    val animationUpdateAdapter = AnimationDeleteUpdateAdapter(database, 1)

    /** Stores a new animation; its id 0 lets SQLite choose the row id, which is returned. */
    suspend fun insert(item: CreationItem): Long =
        CoroutinesRoom.execute(database, true, AnimationSaveTask(this, item, 0)) as Long

    /** Records that the ad of a template was shown. */
    suspend fun insert(selection: AdSelection) {
        // The result is discarded, unlike the animation insert, which returns the new row id.
        CoroutinesRoom.execute(database, true, AnalyticsCallable(0, this, selection))
    }

    suspend fun delete(item: CreationItem) {
        // Same task class as insert, with 1 selecting delete; true asks Room to run it in a
        // transaction.
        CoroutinesRoom.execute(database, true, AnimationSaveTask(this, item, 1))
    }

    suspend fun update(item: CreationItem) {
        // Kind 2 of the same task selects update, again inside a transaction.
        CoroutinesRoom.execute(database, true, AnimationSaveTask(this, item, 2))
    }

    /** Every saved animation, refreshed whenever `animations` changes. */
    @Suppress("UNCHECKED_CAST")
    fun getAll(): LiveData<List<CreationItem>> {
        // Zero bind arguments, because the query has no placeholders.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM animations", 0)
        // The false flag runs the query outside a transaction. The LiveData re-runs it only while
        // it is observed and the animations table has changed.
        return database.invalidationTracker.createLiveData(
            arrayOf("animations"), false, AnimationListQuery(this, query, 1)
        ) as LiveData<List<CreationItem>>
    }

    /** Every template whose ad was shown, refreshed whenever `animation_showed_ads` changes. */
    @Suppress("UNCHECKED_CAST")
    fun getShowedAds(): LiveData<List<AdSelection>> {
        // The unchecked cast trusts that kind 0 maps rows to AdSelection; a mismatched kind would
        // surface only when items are read.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM animation_showed_ads", 0)
        return database.invalidationTracker.createLiveData(
            arrayOf("animation_showed_ads"), false, AnimationListQuery(this, query, 0)
        ) as LiveData<List<AdSelection>>
    }
}
