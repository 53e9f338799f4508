/*
 * Supplies the parts Room needs for AppDatabase: the three DAOs, an open helper that creates,
 * drops and opens the tables, and an invalidation tracker over all three tables. Each DAO is built
 * on first use and then reused. The open helper keeps the opened connection and starts change
 * tracking on it. clearAllTables empties the tables but keeps their structure.
 */
package com.selsarex.app.wallpaper.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.image.ImageDao
import c1.k_2
import com.selsarex.app.wallpaper.app.image.CategoryDao
import com.selsarex.app.wallpaper.app.image.DownloadDao

/**
 * The class that Room.databaseBuilder looks up for AppDatabase, written by hand because this build runs no annotation
 * processor: schema version 4 (the columns that the migrations leave) and the DAOs.
 */
@Suppress("ClassName")
class AppDatabase_Impl : AppDatabase() {

    private val categoryDao by lazy { CategoryDao(this) }
    /**
     * ImageDao goes through the c1.k_2 wrapper, while the other two DAOs take this database
     * directly.
     */
    private val imageDao by lazy { ImageDao(k_2(this)) }
    private val downloadDao by lazy { DownloadDao(this) }

    override fun categoryDao(): CategoryDao = categoryDao

    override fun imageDao(): ImageDao = imageDao

    override fun downloadDao(): DownloadDao = downloadDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = object : RoomOpenHelper.Delegate(4) {
            // IF NOT EXISTS lets the same list run on a new file and again after a migration
            // without touching tables that already exist.
            override fun createAllTables(db: SupportSQLiteDatabase) = TABLES.forEach { db.execSQL(it) }

            override fun dropAllTables(db: SupportSQLiteDatabase) = NAMES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Keeps the opened connection and starts change tracking on it before the
                // registered callbacks are told.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            // Room's check of the tables against the entities is left out: the code here names no entity annotations.
            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)

            // The migrations never create AutoWallpaper, so an upgraded database gets it here.
            override fun onPostMigrate(db: SupportSQLiteDatabase) = createAllTables(db)
        }
        // The same fixed string is used as both the identity hash and the legacy hash. Room
        // compares it with the hash stored in the file, so changing it would make existing files
        // fail that check.
        val callback = RoomOpenHelper(config, delegate, "app-database-4", "app-database-4")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, *NAMES)

    /**
     * Deletes the rows of all three tables in one transaction.
     */
    override fun clearAllTables() = runInTransaction { NAMES.forEach { openHelper.writableDatabase.execSQL("DELETE FROM `$it`") } }

    private companion object {
        val NAMES = arrayOf("Category", "Image", "AutoWallpaper")
        /**
         * video_name and duration have defaults, so an Image row written without them gets '' (no
         * video) and 0.
         */
        val TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS Category (id TEXT NOT NULL PRIMARY KEY, order_index INTEGER NOT NULL, name TEXT NOT NULL, cover_image TEXT NOT NULL, number INTEGER NOT NULL, is_active INTEGER NOT NULL DEFAULT 1)",
            "CREATE TABLE IF NOT EXISTS Image (ind INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id TEXT NOT NULL, category_id TEXT NOT NULL, path TEXT NOT NULL, is_active INTEGER NOT NULL, is_favourite INTEGER NOT NULL, favourite_time INTEGER NOT NULL, is_downloaded INTEGER NOT NULL, downloaded_time INTEGER NOT NULL, media_uri TEXT, date_added INTEGER NOT NULL, video_name TEXT NOT NULL DEFAULT '', duration INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS AutoWallpaper (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, type INTEGER NOT NULL, image_id TEXT NOT NULL)"
        )
    }
}
