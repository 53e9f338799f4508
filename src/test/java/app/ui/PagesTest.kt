/*
 * Robolectric UI tests for the favourites and downloaded tabs, the category list and the category
 * screen. setUp forgets singletons, runs installNow, serves a temporary folder without a config
 * and seeds the repository; the tests then drive activities and poll with waitFor while loading
 * runs in the background. openTab selects a bottom bar tab and waits for its fragment, tagged f
 * plus the index. longPressAndDelete finds a card by its id tag and deletes it through the
 * activity's action_delete view.
 */
package app.ui

import adapter.CategoryAdapter
import adapter.ImageAdapter
import app.image.Category
import app.image.ImageEntity
import app.image.ImageRepository
import app.wallpaper.model.ImageInput
import app.wallpaper.model.PreviewContract
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.selsarex.app.wallpaper.activity.CategoryActivity
import com.selsarex.app.wallpaper.activity.MainActivity
import com.selsarex.app.wallpaper.activity.PreviewActivity
import com.selsarex.app.wallpaper.myheroacademia.R
import nl.joery.animatedbottombar.AnimatedBottomBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.WallpaperServer
import testing.forgetSingletons
import testing.installNow
import testing.offMain
import testing.seededRepository
import testing.startServer
import testing.waitFor
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PagesTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: WallpaperServer
    private lateinit var repository: ImageRepository

    @Before
    fun setUp() {
        forgetSingletons()
        installNow()
        server = startServer(folder.root)
        File(folder.root, "v3/config.json").delete()
        repository = seededRepository()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun favouritesPageShowsFavouritesNewestFirstAndDeletesASelection() {
        // Favourite time 20 is later than 10, so characters_1 is listed first.
        offMain {
            repository.database.imageDao().updateFavourite("scenes_1", true, 10)
            repository.database.imageDao().updateFavourite("characters_1", true, 20)
        }
        val activity = openTab(1)
        waitFor { shown(activity, "f1") == listOf("characters_1", "scenes_1") }
        // With favourites present, the empty view is hidden.
        assertEquals(View.GONE, page(activity, "f1").findViewById<View>(R.id.empty_view)!!.visibility)

        longPressAndDelete(activity, "f1", "scenes_1")

        waitFor { shown(activity, "f1") == listOf("characters_1") }
        // Deleting from this page clears the favourite flag; the row itself stays.
        assertTrue(!offMain { repository.database.imageDao().getSingleById("scenes_1") }.isFavourite)
    }

    @Test
    fun downloadedPageShowsDownloadsDeletesASelectionAndShowsADownloadAgain() {
        val activity = openTab(2)
        // The download goes through PreviewActivity's action button, as a user's tap would.
        download("scenes_1")
        waitFor { shown(activity, "f2") == listOf("scenes_1") }

        longPressAndDelete(activity, "f2", "scenes_1")

        waitFor { shown(activity, "f2").isEmpty() }
        // The emptied page shows its empty view.
        assertEquals(View.VISIBLE, page(activity, "f2").findViewById<View>(R.id.empty_view)!!.visibility)
        // Deleting clears isDownloaded in the database.
        assertTrue(!offMain { repository.database.imageDao().getSingleById("scenes_1") }.isDownloaded)

        // The gallery still holds the first copy, which the second download reuses.
        download("scenes_1")
        waitFor { shown(activity, "f2") == listOf("scenes_1") }
    }

    private fun download(id: String) {
        val image = offMain { repository.database.imageDao().getSingleById(id) }
        // PreviewContract builds the preview's intent from the image, an empty Bundle and false.
        val intent = PreviewContract().createIntent(app, ImageInput(image, Bundle(), false))
        Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get().findViewById<View>(R.id.action_button)!!.performClick()
    }

    @Test
    fun categoryListShowsCountsAndATapOpensTheCategory() {
        // The list fragment is hosted in a plain AppCompatActivity under the tag list.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CategoryListFragment(), "list").commitNow()
        val list = host.supportFragmentManager.findFragmentByTag("list")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // characters has two images, and the three category cards must be laid out before the test
        // goes on.
        waitFor { (list.adapter as CategoryAdapter).itemCounts["characters"] == 2 && list.childCount == 3 }
        val card = (0 until list.childCount).map { list.getChildAt(it) }.single { it.tag == "scenes" }
        // scenes has one image, shown through the category_item_count string.
        assertEquals(app.getString(R.string.category_item_count, 1), card.findViewById<TextView>(R.id.count)!!.text.toString())

        card.performClick()

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(CategoryActivity::class.java.name, intent.component!!.className)
        // The started intent opens CategoryActivity, titled with the category name, whose grid
        // fragment is tagged with the category id.
        val category = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
        assertEquals("Scenes", category.title)
        val grid = category.supportFragmentManager.findFragmentByTag("CategoryFragment_scenes")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor { (grid.adapter as ImageAdapter).currentList.map { it.id } == listOf("scenes_1") }
        // Clicking the toolbar's first ImageButton finishes the category screen.
        category.findViewById<Toolbar>(R.id.toolbar)!!.let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is android.widget.ImageButton } }.performClick()
        assertTrue(category.isFinishing)
    }

    @Test
    fun categoryScreenWithoutACategoryCloses() {
        // An intent without a category finishes the screen at once.
        val activity = Robolectric.buildActivity(CategoryActivity::class.java, Intent()).setup().get()
        assertTrue(activity.isFinishing)
    }

    private fun openTab(index: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // selectTabAt switches tabs; the fragment for index n is tagged f plus n.
        activity.findViewById<AnimatedBottomBar>(R.id.bottom_navigation_bar)!!.selectTabAt(index)
        waitFor { activity.supportFragmentManager.findFragmentByTag("f$index")?.view != null }
        return activity
    }

    private fun page(activity: MainActivity, tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()

    private fun grid(activity: MainActivity, tag: String) = page(activity, tag).findViewById<RecyclerView>(R.id.recycler_view)!!

    private fun shown(activity: MainActivity, tag: String): List<String> =
        (grid(activity, tag).adapter as ImageAdapter).currentList.map { it.id }

    private fun longPressAndDelete(activity: MainActivity, tag: String, id: String) {
        // The card has to be laid out before it can be long-pressed.
        waitFor { (0 until grid(activity, tag).childCount).any { grid(activity, tag).getChildAt(it).tag == id } }
        val card = (0 until grid(activity, tag).childCount).map { grid(activity, tag).getChildAt(it) }.single { it.tag == id }
        // The long press selects the card, which brings up the action_delete view in the activity.
        card.performLongClick()
        waitFor { activity.findViewById<View>(R.id.action_delete) != null }
        activity.findViewById<View>(R.id.action_delete)!!.performClick()
    }
}
