/*
 * Robolectric UI tests for the home grid of MainActivity: sorting through the sort dialog, paging
 * by 198 with the page bar, a bar too narrow for groups, and opening a preview by a tap. setUp
 * forgets singletons, runs installNow and serves a temporary folder through WallpaperServer,
 * closed after each test. The helpers reach the home CategoryFragment by its tag f0, read ids from
 * the grid's ImageAdapter, and poll with waitFor since loading runs in the background.
 */
package app.ui

import adapter.ImageAdapter
import adapter.WallpaperAdapter
import app.image.ImageEntity
import app.image.ImageRepository
import app.image.WallpaperPrefs
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selsarex.app.wallpaper.activity.MainActivity
import com.selsarex.app.wallpaper.activity.PreviewActivity
import com.selsarex.app.wallpaper.myheroacademia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import server.WallpaperServer
import testing.forgetSingletons
import testing.installNow
import testing.offMain
import testing.seededRepository
import testing.startServer
import testing.waitFor
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeGridTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: WallpaperServer

    @Before
    fun setUp() {
        forgetSingletons()
        installNow()
        server = startServer(folder.root)
        // Without a config the app keeps the images it seeded.
        java.io.File(folder.root, "v3/config.json").delete()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun sortDialogReordersTheGrid() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The four seeded images in their default order, which the oldest sort reverses.
        val newest = listOf("videos_1", "scenes_1", "characters_2", "characters_1")
        waitFor { shownIds(activity) == newest }
        // A view that its fragment manager builds anew gets the grid and its buttons again.
        activity.supportFragmentManager.beginTransaction().detach(home(activity)).commitNow()
        // commitNow runs each step at once, so the rebuilt view exists before the sort is picked.
        activity.supportFragmentManager.beginTransaction().attach(home(activity)).commitNow()

        pickSort(activity, R.id.sort_by, R.id.sort_oldest)

        waitFor { shownIds(activity) == newest.reversed() }
        // The oldest sort is stored as 3.
        assertEquals(3, WallpaperPrefs.getInstance(app).getSortBy())
    }

    @Test
    fun pageBarPagesBy198() {
        // 396 extra rows plus the 4 seeded make 400, split into pages of 198, 198 and 4.
        seedThreePages()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Both the first 198 cards and the page bar must be in before the checks.
        waitFor { shownIds(activity).size == 198 && pages(activity).itemCount > 0 }
        // The seeded images come before every extra row in the default order.
        assertEquals("videos_1", shownIds(activity).first())
        assertEquals(3, pages(activity).currentList[0].max)

        click(activity, R.id.next_button)
        // Page 2 starts at extra_202: page 1 held the 4 seeded images and extra_396 down to
        // extra_203.
        waitFor { shownIds(activity).firstOrNull() == "extra_202" }
        assertEquals(2, pages(activity).currentPage)
        click(activity, R.id.next_button)
        // Page 3 holds the last 4, extra_4 down to extra_1.
        waitFor { shownIds(activity).size == 4 }
        // Next on the last page stays on page 3.
        click(activity, R.id.next_button)
        assertEquals(3, pages(activity).currentPage)
        click(activity, R.id.previous_button)
        // Previous goes back to the full page 2.
        waitFor { shownIds(activity).size == 198 && shownIds(activity).first() == "extra_202" }

        val pageBar = home(activity).requireView().findViewById<ViewPager2>(R.id.pagination_pager)!!
        // Page numbers in the bar are found by their tag, so the test waits until page 1's view
        // exists.
        waitFor { pageBar.findViewWithTag<View>(1) != null }
        pageBar.findViewWithTag<View>(1)!!.performClick()
        waitFor { shownIds(activity).first() == "videos_1" }
        assertEquals(1, pages(activity).currentPage)

        // Another sort picked on page 2 shows its first page, and the bar follows.
        click(activity, R.id.next_button)
        waitFor { shownIds(activity).firstOrNull() == "extra_202" }
        // This time the sort dialog opens from the page indicator.
        pickSort(activity, R.id.page_indicator, R.id.sort_oldest)
        // Oldest first, page 1 starts at extra_1 and page 2 at extra_199, after 198 rows.
        waitFor { shownIds(activity).firstOrNull() == "extra_1" }
        assertEquals(1, pages(activity).currentPage)
        click(activity, R.id.next_button)
        waitFor { shownIds(activity).firstOrNull() == "extra_199" }
    }

    @Test
    @Config(qualifiers = "w290dp-h640dp")
    fun aPageBarNarrowerThanOneNumberShowsOneAGroup() {
        seedThreePages()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { pages(activity).itemCount > 0 }
        assertEquals(listOf(1, 1, 1), pages(activity).currentList.map { it.count })
    }

    @Test
    fun tapOnAnImageOpensItsPreview() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until all four cards have bound their image, which shows as a tag on the image
        // view, then lets half a second pass on the main looper.
        waitFor { shownIds(activity).size == 4 && (0..3).all { grid(activity).findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.image)?.tag != null } }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)

        // Cards carry their image id as a tag, which finds scenes_1 wherever it sits.
        val card = (0 until grid(activity).childCount).map { grid(activity).getChildAt(it) }.single { it.tag == "scenes_1" }
        card.performClick()

        // The started intent names PreviewActivity and carries the image as a parcelable under
        // key_image.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, intent.component!!.className)
        assertEquals("scenes_1", intent.getParcelableExtra<ImageEntity>("key_image")!!.id)
    }

    /** 400 images, three pages of 198, with the page bar on. */
    private fun seedThreePages() {
        val repository = seededRepository()
        offMain {
            // The last argument rises with the number, and the sorts order extras by it: extra_1
            // comes first in the oldest sort.
            repository.database.imageDao().insertAll((1..396).map {
                ImageEntity(0, "extra_$it", "scenes", "images/scenes_1.jpg", "", 0, true, false, -1, false, -1, null, 1600000000000 + it)
            })
        }
        // key_pagination turns the page bar on.
        WallpaperPrefs.getInstance(app).prefs.edit().putBoolean("key_pagination", true).apply()
    }

    /**
     * f0 is the tag of the first tab's fragment.
     */
    private fun home(activity: MainActivity) = activity.supportFragmentManager.findFragmentByTag("f0") as CategoryFragment

    private fun grid(activity: MainActivity) = home(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

    /**
     * Before the grid and its adapter exist this returns an empty list, so waitFor can poll from
     * the start.
     */
    private fun shownIds(activity: MainActivity) =
        runCatching { (grid(activity).adapter as ImageAdapter).currentList.map { it.id } }.getOrDefault(emptyList())

    private fun pages(activity: MainActivity) = home(activity).wallpaperAdapter

    private fun click(activity: MainActivity, id: Int) = home(activity).requireView().findViewById<View>(id)!!.performClick()

    private fun pickSort(activity: MainActivity, opener: Int, option: Int) {
        click(activity, opener)
        // The dialog is added to the fragment's child manager, and its view must exist before an
        // option is clicked.
        waitFor { home(activity).childFragmentManager.findFragmentByTag("SortOptionsDialog")?.view != null }
        home(activity).childFragmentManager.findFragmentByTag("SortOptionsDialog")!!.requireView().findViewById<View>(option)!!.performClick()
    }
}
