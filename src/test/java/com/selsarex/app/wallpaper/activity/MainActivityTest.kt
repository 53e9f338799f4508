/*
 * Tests MainActivity's main window and its rate dialog under Robolectric. The first test checks
 * four pages and four tabs, the inset-driven strip under the bar, that the selected tab survives
 * recreation, and that interstitial ads start with the configured placement. The rate tests seed
 * the "RateThisApp" preferences before each launch. launchShowsRateDialog() dismisses and forgets
 * any earlier dialog, launches a fresh activity and reports whether a new dialog is showing.
 */
package com.selsarex.app.wallpaper.activity

import ads.unity.InterstitialAds
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import rating.RateThisAppConfig
import server.WallpaperServer
import testing.forgetSingletons
import testing.installNow
import testing.startServer
import testing.waitFor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Mode 0 is MODE_PRIVATE; the rta_ keys seeded below are the state the rate rule reads and
     * writes.
     */
    private val rating = app.getSharedPreferences("RateThisApp", 0)
    private lateinit var server: WallpaperServer

    @Before
    fun setUp() {
        forgetSingletons()
        server = startServer(folder.root)
        // Clears a dialog reference left by an earlier test so it cannot be taken for a new
        // dialog.
        RateThisAppConfig.dialogRef = null
        installNow()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun mainWindowShowsFourPagesUnderTheBarKeepsTheTabAndStartsTheAds() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var activity = controller.get()
        assertEquals(4, pager(activity).adapter!!.itemCount)
        assertEquals(4, bar(activity).tabCount)
        // The strip under the bar takes the navigation bar's height; a zero inset leaves it.
        val space = activity.findViewById<View>(R.id.navigation_space)!!
        fun navigationBar(bottom: Int) = ViewCompat.dispatchApplyWindowInsets(space, WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, bottom)).build())
        // The inset is passed on unchanged, and the strip's height is set to 48 from it.
        assertEquals(48, navigationBar(48).getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        assertEquals(48, space.layoutParams.height)
        navigationBar(0)
        // A zero bottom inset keeps the last height instead of collapsing the strip.
        assertEquals(48, space.layoutParams.height)
        bar(activity).selectTabAt(2)
        waitFor { pager(activity).currentItem == 2 }

        // recreate() rebuilds the activity; both the bar and the pager must come back on tab 2.
        activity = controller.recreate().get()
        waitFor {
            bar(activity).selectedIndex == 2 &&
                pager(activity).currentItem == 2
        }

        val ads = InterstitialAds.getInstance()
        // The ads singleton must reach its resumed state with a load count of 0.
        waitFor { ads.isResume && ads.loadCount == 0 }
        assertEquals(app.getString(R.string.unity_interstitial_id), ads.placementId)
    }

    @Test
    fun rateDialogFollowsItsRule() {
        val day = TimeUnit.DAYS.toMillis(1)
        val now = System.currentTimeMillis()
        // No stored state is a first launch, which shows no dialog. A stored launch count of 4
        // makes the next launch the fifth, which shows it.
        assertFalse("first launch", launchShowsRateDialog())
        rating.edit().clear().putInt("rta_launch_times", 4).apply()
        assertTrue("fifth launch", launchShowsRateDialog())
        rating.edit().clear().putInt("rta_launch_times", 9).putBoolean("rta_opt_out", true).apply()
        // Opting out wins over any launch count.
        assertFalse("opted out", launchShowsRateDialog())
        rating.edit().clear().putLong("rta_install_date", now - 4 * day).putLong("rta_ask_later_date", now - 4 * day).apply()
        // Four days since install and since "ask later" is enough to show the dialog; an "ask
        // later" one day ago, or an install one day ago, is not.
        assertTrue("installed and asked 4 days ago", launchShowsRateDialog())
        rating.edit().clear().putLong("rta_install_date", now - 4 * day).putLong("rta_ask_later_date", now - day).apply()
        assertFalse("asked a day ago", launchShowsRateDialog())
        rating.edit().clear().putLong("rta_install_date", now - day).apply()
        assertFalse("installed a day ago", launchShowsRateDialog())
    }

    @Test
    fun rateDialogButtonsAskLaterOrNeverAgain() {
        rating.edit().putInt("rta_launch_times", 4).apply()
        assertTrue(launchShowsRateDialog())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(rating.getLong("rta_ask_later_date", 0) > 0)
        assertEquals(0, rating.getInt("rta_launch_times", 0))

        rating.edit().putInt("rta_launch_times", 4).apply()
        assertTrue(launchShowsRateDialog())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(rating.getBoolean("rta_opt_out", false))
        assertFalse(launchShowsRateDialog())
    }

    private fun pager(activity: MainActivity) = activity.findViewById<ViewPager2>(R.id.view_pager)!!

    private fun bar(activity: MainActivity) = activity.findViewById<AnimatedBottomBar>(R.id.bottom_navigation_bar)!!

    private fun launchShowsRateDialog(): Boolean {
        RateThisAppConfig.dialogRef?.get()?.dismiss()
        RateThisAppConfig.dialogRef = null
        // Remembering the latest dialog before the launch keeps an older dialog, still reported by
        // ShadowDialog, from counting as shown.
        val before: Dialog? = ShadowDialog.getLatestDialog()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val latest = ShadowDialog.getLatestDialog()
        // Only a different dialog that is also showing counts.
        return latest != null && latest !== before && latest.isShowing
    }
}
