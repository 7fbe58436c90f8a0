/*
 * Holds the saved-animation and shown-ad lists for screens. The repository and both lists are
 * lazy, so the database is not touched until one of them is first read. Each list is queried once
 * per ViewModel and then refreshed by Room.
 */
package app.animation.db

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import entity.AdSelection
import entity.CreationItem

/**
 * The saved animations for the home page and My Creations, and the shown-ad templates for the template list.
 * Activities build it in a field initializer, before their context is attached, so the database opens on first use.
 */
class MyCreationsViewModel(private val context: Context) : ViewModel() {

    val repository: CreationRepository by lazy { AnimationDatabaseHelper(context).database.creationDao() }

    /** Every saved animation, as the table now holds them. */
    val projects: LiveData<List<CreationItem>> by lazy { repository.getAll() }

    /** Templates whose ad was already shown. */
    val showedAds: LiveData<List<AdSelection>> by lazy { repository.getShowedAds() }

    /**
     * Returns the same LiveData object as projects, so observers of either see the same updates.
     */
    fun getItems(): LiveData<List<CreationItem>> = projects

    /**
     * Suspends until the delete transaction finishes; projects then refreshes through its table
     * observer.
     */
    suspend fun deleteProject(item: CreationItem) = repository.delete(item)
}
