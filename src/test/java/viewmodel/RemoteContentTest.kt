/*
 * Checks how MainViewModel.loadConfig applies the server's config, category and image lists to
 * WallpaperPrefs and the Room database. Each test writes or deletes JSON files in the server's
 * copied data folder, triggers a load, and waits for the stored versions to change before reading
 * rows back off the main thread. Image versions are kept per list key, such as "images" and
 * "villains", and the category version is kept under key_category_version. A key whose version has
 * not moved keeps the rows of the list last fetched for it.
 */
package viewmodel

import app.image.ImageRepository
import app.image.WallpaperPrefs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.WallpaperServer
import testing.forgetSingletons
import testing.offMain
import testing.seededRepository
import testing.startServer
import testing.waitFor
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RemoteContentTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: WallpaperServer
    private lateinit var repository: ImageRepository
    private val prefs get() = WallpaperPrefs.getInstance(app).prefs

    @Before
    fun seed() {
        forgetSingletons()
        server = startServer(folder.root)
        repository = seededRepository()
    }

    @After
    fun stop() = server.close()

    @Test
    fun loadConfigStoresFlagsAndAppliesTheServersLists() {
        // videos_1 is marked favourite first; it is absent from the new list, yet it is expected
        // to stay and remain a favourite.
        offMain { repository.database.imageDao().updateFavourite("videos_1", true, 5L) }
        // The new list moves characters_2 into "scenes" and adds scenes_2, so scenes_1 is expected
        // to disappear.
        File(folder.root, "v3/images/images.json").writeText(
            """[
              {"name": "characters_1", "video_name": null, "category_name": "characters", "path": "images/characters_1.jpg", "duration": 0, "date_created": 1700000000000, "is_active": true},
              {"name": "characters_2", "video_name": null, "category_name": "scenes", "path": "images/characters_2.jpg", "duration": 0, "date_created": 1700000100000, "is_active": true},
              {"name": "scenes_2", "video_name": null, "category_name": "scenes", "path": "images/scenes_2.jpg", "duration": 0, "date_created": 1700000400000, "is_active": true}
            ]"""
        )

        MainViewModel(app).loadConfig()

        // These versions change only once the lists have been applied, so they mark when the load
        // is done.
        waitFor { prefs.getInt("images", -1) == 2 && prefs.getInt("key_category_version", 1) == 2 }
        assertEquals(60000L, prefs.getLong("ads_limit_time", 0))
        assertTrue(prefs.getBoolean("show_vote_dialog", false))
        assertTrue(prefs.getBoolean("show_ads_first", false))
        assertEquals(1800000000000L, WallpaperPrefs.getInstance(app).getImageTime())
        val images = offMain { repository.database.imageDao().all }.associateBy { it.id }
        assertEquals(setOf("characters_1", "characters_2", "scenes_2", "videos_1"), images.keys)
        assertEquals("scenes", images.getValue("characters_2").categoryId)
        assertTrue(images.getValue("videos_1").isFavourite)
        // The scenes category's cover is expected to become scenes_2's path from the new list.
        assertEquals("images/scenes_2.jpg", offMain { repository.database.categoryDao().getAll() }.single { it.id == "scenes" }.coverImage)
    }

    @Test
    fun aKeyWhoseVersionDidNotMoveKeepsTheListFetchedForIt() {
        val lists = File(folder.root, "v3/images")
        // villains.json exists only in the server folder, so its rows can only come from a fetched
        // list.
        lists.resolve("villains.json").writeText(list("villains_1"))
        start(images = 2, villains = 2)
        assertEquals(setOf("characters_1", "characters_2", "scenes_1", "scenes_2", "videos_1", "villains_1"), ids())

        // Only villains moves: images come from the list fetched last time, not from the assets.
        lists.resolve("images.json").delete()
        lists.resolve("villains.json").writeText(list("villains_2"))
        start(images = 2, villains = 3)
        // Only villains_1 is replaced by villains_2; the image rows from the earlier fetch stay.
        assertEquals(setOf("characters_1", "characters_2", "scenes_1", "scenes_2", "videos_1", "villains_2"), ids())

        // Only images moves: villains, which the assets do not hold, come from the list fetched last time.
        lists.resolve("images.json").writeText(list("characters_1"))
        start(images = 3, villains = 3)
        // The one-row images list replaces all image rows, so only characters_1 and the kept
        // villains_2 remain.
        assertEquals(setOf("characters_1", "villains_2"), ids())
    }

    /**
     * Every generated list holds one active row in "scenes" with a fixed path; only the name
     * varies.
     */
    private fun list(name: String) =
        """[{"name": "$name", "video_name": null, "category_name": "scenes", "path": "images/scenes_1.jpg", "duration": 0, "date_created": 1700000500000, "is_active": true}]"""

    /** A start whose config lists the two keys at these versions. */
    private fun start(images: Int, villains: Int) {
        val config = File(folder.root, "v3/config.json")
        // Only the version map in the copied config is rewritten, so the other config fields stay
        // as served.
        config.writeText(File("stubs/server/data/v3/config.json").readText()
            .replace(""""image_content_version": {"images": 2}""", """"image_content_version": {"images": $images, "villains": $villains}"""))
        MainViewModel(app).loadConfig()
        waitFor { prefs.getInt("images", -1) == images && prefs.getInt("villains", -1) == villains }
    }

    private fun ids() = offMain { repository.database.imageDao().all }.map { it.id }.toSet()

    @Test
    fun missingListsLeaveTheStoredVersionsAndRowsUnchanged() {
        File(folder.root, "v3/categories.json").delete()
        File(folder.root, "v3/images/images.json").delete()
        val viewModel = MainViewModel(app)

        // Loads categories at version 2 while categories.json is missing.
        offMain { LoadCategoriesAction(viewModel, 2).run() }
        offMain { runBlocking { viewModel.loadImages(hashMapOf("images" to 2)) } }

        // With both lists missing, the versions keep their defaults of 1 and the four seeded rows
        // remain.
        assertEquals(1, prefs.getInt("key_category_version", 1))
        assertEquals(1, prefs.getInt("images", -1))
        assertEquals(4, offMain { repository.database.imageDao().all }.size)
        assertNull(offMain { repository.database.categoryDao().getAll() }.find { it.coverImage == "images/scenes_2.jpg" })
        // The config itself was never loaded, so ads_limit_time stays unset.
        assertFalse(prefs.contains("ads_limit_time"))
    }
}
