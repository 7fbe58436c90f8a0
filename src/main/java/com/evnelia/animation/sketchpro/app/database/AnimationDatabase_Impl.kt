/*
 * Room calls createOpenHelper to open the file. On a fresh database the delegate creates both
 * tables, and on every open it stores the database and starts the invalidation tracker over the
 * two tables named in createInvalidationTracker. creationDao hands out one CreationRepository per
 * database, built on the first call. clearAllTables empties both tables in one transaction and
 * then compacts the file.
 */
package com.evnelia.animation.sketchpro.app.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.animation.db.CreationRepository

/**
 * What Room's annotation processor makes for [AnimationDatabase], written by hand: the schema (version 1), the
 * invalidation tracker over both tables and the DAO instance.
 */
@Suppress("ClassName")
class AnimationDatabase_Impl : AnimationDatabase() {

    /**
     * Volatile, so the unlocked first read in creationDao sees a repository that another thread
     * has fully set.
     */
    @Volatile
    private var creationRepository: CreationRepository? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_ANIMATIONS)
                db.execSQL(CREATE_SHOWED_ADS)
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `animations`")
                db.execSQL("DROP TABLE IF EXISTS `animation_showed_ads`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            // Runs on every open, so the tracker is set up against the database actually in use
            // and observers of either table are told of changes.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
                RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        // A null config.name gives an in-memory database.
        val helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(helperConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), "animations", "animation_showed_ads")

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        try {
            // If either delete throws, setTransactionSuccessful is skipped and endTransaction
            // rolls both deletes back.
            beginTransaction()
            db.execSQL("DELETE FROM `animations`")
            db.execSQL("DELETE FROM `animation_showed_ads`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // The checkpoint moves write-ahead log pages into the main file. VACUUM cannot run
            // inside a transaction, so it is skipped while an outer one is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    /**
     * Double-checked locking: the usual path reads the field without a lock; only early callers
     * meet in the lock, and the one that finds the field null builds the repository.
     */
    override fun creationDao(): CreationRepository =
        creationRepository ?: synchronized(this) {
            creationRepository ?: CreationRepository(this).also { creationRepository = it }
        }

    private companion object {
        const val VERSION = 1
        /**
         * Room stores this string in the database and compares it on open; a different string for
         * an existing database of the same VERSION makes the open fail, so it changes together
         * with the table SQL.
         */
        const val IDENTITY_HASH = "animations-v1:id,name,link,isGuide,createdAt;animation_showed_ads-v1:id,keyListAnim,keyPosition"
        /**
         * AUTOINCREMENT keeps the ids of deleted rows from ever being reused.
         */
        const val CREATE_ANIMATIONS = "CREATE TABLE IF NOT EXISTS `animations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`name` TEXT NOT NULL, `link` TEXT NOT NULL, `isGuide` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)"
        const val CREATE_SHOWED_ADS = "CREATE TABLE IF NOT EXISTS `animation_showed_ads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`keyListAnim` INTEGER NOT NULL, `keyPosition` INTEGER NOT NULL)"
    }
}
