/*
 * Defines the Room database "wallpaper" with category, image and download DAOs, kept as a
 * process-wide singleton. getInstance builds it once with three migrations that walk schema
 * version 1 up to 4 and a callback for first creation. Creation and the last migration both start
 * workers on GlobalScope with Dispatchers.IO. These workers are not awaited, so they run after
 * Room's own step returns.
 */
package com.selsarex.app.wallpaper.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.selsarex.app.wallpaper.MainApplication
import com.selsarex.app.wallpaper.app.image.CategoryDao
import com.selsarex.app.wallpaper.app.image.DownloadDao
import app.image.ImageDao
import app.image.InitDatabaseWorker
import app.image.MigrateUpdateWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class AppDatabase : RoomDatabase() {

    abstract fun categoryDao(): CategoryDao

    abstract fun imageDao(): ImageDao

    abstract fun downloadDao(): DownloadDao

    companion object {
        /**
         * Volatile makes a database built under the lock visible to threads that read INSTANCE
         * without taking it.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        private fun buildDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, "wallpaper")
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
                .addCallback(OnCreateCallback(context))
                .build()

        /**
         * Room calls onCreate only when the database file is first created, not on later opens or
         * migrations. Launching the seeding worker lets onCreate return at once.
         */
        class OnCreateCallback(val context: Context) : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                GlobalScope.launch(Dispatchers.IO) { InitDatabaseWorker(context)() }
            }
        }

        /**
         * The unlocked read serves the common case. The second check inside the lock stops two
         * threads that both saw null from building two databases.
         */
        fun getInstance(context: Context): AppDatabase = INSTANCE ?: synchronized(this) {
            INSTANCE?.let { instance ->
                return instance
            }
            return buildDatabase(context).also { database ->
                INSTANCE = database
            }
        }

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Category ADD COLUMN is_active INTEGER NOT NULL DEFAULT 1")
            }

        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite cannot change a primary key with ALTER TABLE, so the table is rebuilt:
                // create ImageNew, copy the rows, drop Image, then rename.
                database.execSQL("CREATE TABLE IF NOT EXISTS ImageNew (ind INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id TEXT NOT NULL, category_id TEXT NOT NULL, path TEXT NOT NULL, is_active INTEGER NOT NULL, is_favourite INTEGER NOT NULL, favourite_time INTEGER NOT NULL, is_downloaded INTEGER NOT NULL, downloaded_time INTEGER NOT NULL, media_uri TEXT, date_added INTEGER NOT NULL)")
                // ind is left out of the copy, so each copied row gets a fresh autoincrement
                // value.
                database.execSQL("INSERT INTO ImageNew (id, category_id, path,is_active, is_favourite, favourite_time, is_downloaded, downloaded_time, media_uri,date_added) SELECT id, category_id, path,is_active, is_favourite, favourite_time, is_downloaded, downloaded_time, media_uri,date_added FROM Image")
                database.execSQL("DROP TABLE Image")
                database.execSQL("ALTER TABLE ImageNew RENAME TO Image")
            }
        }

        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite requires a non-null default to add a NOT NULL column to existing rows,
                // hence '' and 0.
                database.execSQL("ALTER TABLE Image ADD COLUMN video_name TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE Image ADD COLUMN duration INTEGER NOT NULL DEFAULT 0")
                val context = MainApplication.appContext()
                // The worker's booleans are passed as they stand, and it runs after migrate has
                // returned.
                GlobalScope.launch(Dispatchers.IO) { MigrateUpdateWorker(context, true, true, false)() }
            }
        }

    }
}
