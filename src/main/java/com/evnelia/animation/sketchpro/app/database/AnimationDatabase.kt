/*
 * Declares the database type whose only DAO is the CreationRepository returned by creationDao;
 * AnimationDatabase_Impl supplies the schema and that instance.
 */
package com.evnelia.animation.sketchpro.app.database

import androidx.room.RoomDatabase
import app.animation.db.CreationRepository

/**
 * The app's Room database: the `animations` table (saved animations) and `animation_showed_ads` (templates whose ad
 * was shown). Room.databaseBuilder finds its implementation, [AnimationDatabase_Impl], by name.
 */
abstract class AnimationDatabase : RoomDatabase() {
    abstract fun creationDao(): CreationRepository
}
