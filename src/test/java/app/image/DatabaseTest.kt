/*
 * Robolectric tests for the image database: the first-start seed from assets, the upgrade of a
 * version 1 file to version 4, and reseeding by MigrateUpdateWorker. setUp calls forgetSingletons
 * so each test builds ImageRepository anew. Database reads go through offMain, and waitFor polls
 * until the background seed is done, which DatabaseState.isInitializing reports.
 */
package app.image

import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.forgetSingletons
import testing.offMain
import testing.seededRepository
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = forgetSingletons()

    @Test
    fun firstStartSeedsCategoriesAndImagesFromAssets() {
        val repository = ImageRepository.getInstance(app)
        // The test polls for both four images and isInitializing false before it reads anything
        // else.
        waitFor { offMain { repository.database.imageDao().all.size } == 4 && !DatabaseState.isInitializing }
        assertEquals(listOf("Characters", "Scenes", "Videos"), offMain { repository.database.categoryDao().getAll() }.map { it.name }.sorted())
        val video = offMain { repository.database.imageDao().getSingleById("videos_1") }
        assertEquals("videos", video.categoryId)
        assertEquals(8000L, video.duration)
        // The seed also leaves the images key at 1 in WallpaperPrefs.
        assertEquals(1, WallpaperPrefs.getInstance(app).getIntByKey("images"))
    }

    @Test
    fun versionOneDatabaseUpgradesToFourAndReseedingKeepsTheFavourite() {
        // A version 1 schema is written by hand to the wallpaper file before the repository opens
        // it.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("wallpaper").apply { parentFile!!.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE Category (id TEXT NOT NULL PRIMARY KEY, order_index INTEGER NOT NULL, name TEXT NOT NULL, cover_image TEXT NOT NULL, number INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE Image (id TEXT NOT NULL PRIMARY KEY, category_id TEXT NOT NULL, path TEXT NOT NULL, is_active INTEGER NOT NULL, is_favourite INTEGER NOT NULL, favourite_time INTEGER NOT NULL, is_downloaded INTEGER NOT NULL, downloaded_time INTEGER NOT NULL, media_uri TEXT, date_added INTEGER NOT NULL)")
            db.execSQL("INSERT INTO Category VALUES ('old', 1, 'Old', 'images/old.jpg', 1)")
            // characters_1 is a favourite stamped 1234, the row whose favourite the reseed must
            // keep.
            db.execSQL("INSERT INTO Image VALUES ('characters_1', 'characters', 'images/characters_1.jpg', 1, 1, 1234, 0, -1, NULL, 1700000000000)")
            // Version 1 makes the opening below run every migration up to 4.
            db.version = 1
        }
        val repository = ImageRepository.getInstance(app)
        // Reading the helper's database off the main thread is what opens and migrates it.
        val migrated = offMain { repository.database.openHelper.readableDatabase }
        assertEquals(4, migrated.version)
        // MIGRATION_3_4 starts MigrateUpdateWorker, which rebuilds both tables from the assets.
        waitFor { offMain { repository.database.imageDao().all.size } == 4 && !DatabaseState.isInitializing }
        val kept = offMain { repository.database.imageDao().getSingleById("characters_1") }
        assertTrue(kept.isFavourite)
        assertEquals(1234L, kept.favouriteTime)
        // The kept row gets an empty videoName.
        assertEquals("", kept.videoName)
        // The hand-made category is gone; only the three from the assets remain.
        assertEquals(listOf("characters", "scenes", "videos"), offMain { repository.database.categoryDao().getAll() }.map { it.id }.sorted())
    }

    @Test
    fun reseedingSkipsAListTheAssetsLackAndAFailedListLeavesTheTable() {
        val repository = seededRepository()
        val dao = repository.database.imageDao()
        // With scenes_1 deleted only three rows are left, so a count of 4 afterwards shows the
        // reseed put it back.
        offMain { dao.deleteImageById("scenes_1"); dao.updateFavourite("characters_1", true, 1234) }
        // Casting to a mutable map lets the test add lists; the finally block keeps just images so
        // later tests see the usual assets.
        val files = ImageFiles.indexes as MutableMap<String, Int>
        try {
            files["missing"] = 1
            // A list the assets lack is skipped and the run still restores scenes_1, giving four
            // rows.
            offMain { MigrateUpdateWorker(app, false, true, false)() }
            assertEquals(4, offMain { dao.all.size })
            // Categories do not parse as images: the run fails after the images list was read.
            files["categories"] = 1
            offMain { MigrateUpdateWorker(app, false, true, false)() }
            // The failed run leaves all four rows and the favourite on characters_1 as they were.
            assertEquals(4, offMain { dao.all.size })
            assertTrue(offMain { dao.getSingleById("characters_1") }.isFavourite)
        } finally {
            files.keys.retainAll(setOf("images"))
        }
    }
}
