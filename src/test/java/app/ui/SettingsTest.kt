/*
 * Drives the settings page of MainActivity under Robolectric and checks that its rows write
 * preferences, apply the night mode and start the expected outward intents. Each test starts from
 * forgotten singletons and a local WallpaperServer in a temporary folder. launch() then opens the
 * activity on tab 3 and waits for that page's view. page() and row() look the view up again on
 * every call, so they follow a relaunched or rebuilt page. tearDown puts the process-wide default
 * night mode back so no theme carries into the next test.
 */
package app.ui

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import app.image.WallpaperPrefs
import com.selsarex.app.wallpaper.activity.MainActivity
import com.selsarex.app.wallpaper.myheroacademia.R
import nl.joery.animatedbottombar.AnimatedBottomBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.WallpaperServer
import testing.forgetSingletons
import testing.installNow
import testing.startServer
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored field, so each read goes through the WallpaperPrefs instance
     * created after forgetSingletons().
     */
    private val prefs get() = WallpaperPrefs.getInstance(app).prefs
    private lateinit var server: WallpaperServer
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        forgetSingletons()
        installNow()
        server = startServer(folder.root)
        launch()
    }

    private fun launch() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab 3 holds the page whose rows these tests click; its fragment is the one tagged f3.
        activity.findViewById<AnimatedBottomBar>(R.id.bottom_navigation_bar)!!.selectTabAt(3)
        // The page view may not exist yet when selectTabAt returns, so the test waits until the
        // fragment has one.
        waitFor { activity.supportFragmentManager.findFragmentByTag("f3")?.view != null }
    }

    @After
    fun tearDown() {
        server.close()
        // setDefaultNightMode is static state shared by the whole process, not by the activity, so
        // it must be reset here.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun eachThemeChoiceIsStoredAndApplied() {
        // Each triple is the dialog row, the int expected under key_theme and the night mode
        // expected afterwards; for example, the dark row stores 2 and yields MODE_NIGHT_YES.
        for ((row, stored, mode) in listOf(
            Triple(R.id.theme_dark, 2, AppCompatDelegate.MODE_NIGHT_YES),
            Triple(R.id.theme_light, 1, AppCompatDelegate.MODE_NIGHT_NO),
            Triple(R.id.theme_system, -1, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        )) {
            // A new night mode recreates the window, so each choice starts from a fresh one.
            launch()
            row(R.id.theme).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(row)!!.performClick()
            // Runs the work the click posted on the main looper before the stored value and the
            // mode are read.
            ShadowLooper.idleMainLooper()
            assertEquals(stored, prefs.getInt("key_theme", 0))
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
            // Picking a row must also close the dialog.
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun aStartAppliesTheStoredTheme() {
        prefs.edit().putInt("key_theme", 2).apply()
        // Calling onCreate again replays the application start, which is expected to read
        // key_theme = 2 and set MODE_NIGHT_YES.
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun paginationRowFlipsTheStoredFlag() {
        row(R.id.pagination).performClick()
        assertTrue(prefs.getBoolean("key_pagination", false))
        assertTrue(page().findViewById<SwitchCompat>(R.id.pagination_switch)!!.isChecked)
        row(R.id.pagination).performClick()
        // Reading with a default of true proves that false was actually written, not merely left
        // absent.
        assertFalse(prefs.getBoolean("key_pagination", true))
    }

    @Test
    fun aRebuiltViewGetsItsRows() {
        val page = activity.supportFragmentManager.findFragmentByTag("f3")!!
        // Detach then attach destroys and recreates the fragment view, so the click below only
        // works if the new view's rows get their listeners again.
        activity.supportFragmentManager.beginTransaction().detach(page).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(page).commitNow()
        row(R.id.pagination).performClick()
        assertTrue(prefs.getBoolean("key_pagination", false))
    }

    @Test
    fun outwardIntentsCarryWhatTheRowsBuild() {
        row(R.id.privacy_policy).performClick()
        val policy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        // The policy link is built on the local server's base url and ends with the page name.
        assertTrue(policy.dataString!!.startsWith(server.url()) && policy.dataString!!.endsWith("privacy_policy.html"))

        row(R.id.share).performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("text/plain", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        // The chooser wraps a text/plain intent whose text ends with details?id= followed by the
        // package name.
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + app.packageName))

        // With checkActivities(true), Robolectric throws ActivityNotFoundException for intents
        // that no activity handles, so the row is expected to show the unable_to_find_market_app
        // toast instead.
        shadowOf(app).checkActivities(true)
        row(R.id.more_app).performClick()
        assertEquals(app.getString(R.string.unable_to_find_market_app), ShadowToast.getTextOfLatestToast())

        // With the checks off, the start succeeds and the intent can be read: it targets
        // com.android.vending and its data includes dev_id.
        shadowOf(app).checkActivities(false)
        row(R.id.more_app).performClick()
        val more = shadowOf(activity).nextStartedActivity
        assertEquals("com.android.vending", more.`package`)
        assertTrue(more.dataString!!.contains(app.getString(R.string.dev_id)))
    }

    private fun page() = activity.supportFragmentManager.findFragmentByTag("f3")!!.requireView()

    private fun row(id: Int) = page().findViewById<View>(id)!!
}
