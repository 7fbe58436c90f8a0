/*
 * Opens the Room database named animation_database once per application context and hands the same
 * instance to every helper. A helper built with a different application context object replaces
 * the cached database with a newly built one.
 */
package app.animation.db

import android.content.Context
import androidx.room.Room
import com.evnelia.animation.sketchpro.app.database.AnimationDatabase

/**
 * Opens the app's database. Every helper of one application shares one [AnimationDatabase], so a write through one
 * screen's DAO refreshes the lists the other screens observe.
 */
class AnimationDatabaseHelper(context: Context) {

    /**
     * Any context passed in is reduced to its application context, so activities and fragments of
     * one app reach the same cached instance.
     */
    @JvmField
    val database: AnimationDatabase = open(context.applicationContext)

    private companion object {
        const val NAME = "animation_database"
        private var appContext: Context? = null
        private var instance: AnimationDatabase? = null

        // Synchronized on the companion, so two threads opening at once cannot both build a
        // database.
        @Synchronized
        fun open(appContext: Context): AnimationDatabase {
            val open = instance
            // Identity comparison: only the very same application context object reuses the cached
            // instance.
            if (open != null && this.appContext === appContext) return open
            return Room.databaseBuilder(appContext, AnimationDatabase::class.java, NAME).build().also {
                this.appContext = appContext
                instance = it
            }
        }
    }
}
