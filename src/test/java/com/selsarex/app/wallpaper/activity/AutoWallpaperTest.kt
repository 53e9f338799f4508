/*
 * Tests the automatic wallpaper changer: the activity's switch, interval dropdown and category
 * source, and how AlarmReceiver handles the alarm and boot broadcasts. Each test forgets
 * singletons, clears the calls recorded by the RecordingWallpaperManager shadow, starts a local
 * WallpaperServer and seeds the image repository. Scheduled alarms are read back through
 * Robolectric's alarm shadow and picks through the repository's download DAO. Preferences written
 * before a broadcast decide whether the receiver schedules, which source it draws from and at what
 * interval.
 */
package com.selsarex.app.wallpaper.activity

import android.app.AlarmManager
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.image.AutoWallpaperEntity
import app.image.ImageRepository
import app.image.WallpaperPrefs
import app.ui.CategoryListFragment
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.selsarex.app.wallpaper.myheroacademia.R
import com.selsarex.app.wallpaper.service.AlarmReceiver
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
import org.robolectric.annotation.Config
import server.WallpaperServer
import testing.RecordingWallpaperManager
import testing.forgetSingletons
import testing.offMain
import testing.seededRepository
import testing.startServer
import testing.waitFor
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWallpaperManager::class])
class AutoWallpaperTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read takes the shadow of the current AlarmManager service.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val prefs get() = WallpaperPrefs.getInstance(app).prefs
    private lateinit var server: WallpaperServer
    private lateinit var repository: ImageRepository

    @Before
    fun setUp() {
        forgetSingletons()
        // The recorded calls live on the shadow class rather than on an instance, so they would
        // carry over between tests without this.
        RecordingWallpaperManager.set.clear()
        server = startServer(folder.root)
        repository = seededRepository()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun switchSchedulesAtTheIntervalAndCancels() {
        val activity = Robolectric.buildActivity(AutoWallpaperChangerActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.auto_wallpaper_layout)!!.performClick()
        assertTrue(prefs.getBoolean("auto_wallpaper_changer", false))
        // Turning the switch on writes the preference and schedules exactly one alarm at 120
        // minutes before any interval is picked.
        assertEquals(TimeUnit.MINUTES.toMillis(120), alarms.scheduledAlarms.single().interval)

        val dropdown = activity.findViewById<MaterialAutoCompleteTextView>(R.id.time_interval_dropdown)!!
        // The listener is called directly with a null parent and view, so it must rely only on the
        // position.
        dropdown.onItemClickListener.onItemClick(null as AdapterView<*>?, null, 0, 0)
        assertEquals(0, prefs.getInt("time_interval_index", -1))
        // Choosing index 0 replaces the alarm with a 30-minute one; single() fails if the old
        // alarm is still there.
        assertEquals(TimeUnit.MINUTES.toMillis(30), alarms.scheduledAlarms.single().interval)

        activity.findViewById<View>(R.id.auto_wallpaper_layout)!!.performClick()
        // A second click turns the changer off and leaves no alarm scheduled.
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun categorySourceLetsTheUserPickWhatTheChangerUses() {
        val activity = Robolectric.buildActivity(AutoWallpaperChangerActivity::class.java).setup().get()
        activity.findViewById<RadioButton>(R.id.radio_three)!!.isChecked = true
        // Checking the third radio button stores type 3 and puts CategoryListFragment in the
        // container.
        assertEquals(3, WallpaperPrefs.getInstance(app).getAutoWallpaperType())
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is CategoryListFragment }
        val list = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
            .findViewById<RecyclerView>(R.id.recycler_view)!!
        // The rows appear later, so the test waits until one tagged "scenes" is laid out.
        waitFor { (0 until list.childCount).any { list.getChildAt(it).tag == "scenes" } }

        (0 until list.childCount).map { list.getChildAt(it) }.single { it.tag == "scenes" }.performClick()

        // Clicking the category makes it the only type-3 entry in the download table.
        waitFor { offMain { repository.database.downloadDao().getByType(3) }.map { it.imageId } == listOf("scenes") }
    }

    @Test
    fun alarmSetsTheChosenImageAndLogsIt() {
        prefs.edit().putBoolean("auto_wallpaper_changer", true).putInt("auto_wallpaper_type", 1).apply()
        offMain { repository.database.downloadDao().insert(AutoWallpaperEntity(0, 1, "scenes_1")) }

        // The broadcast is delivered straight to onReceive; the work it starts finishes later,
        // hence the waits below.
        AlarmReceiver().onReceive(app, Intent("com.selsarex.app.wallpaper.myheroacademia.ALARM"))

        // One change is expected to give two recorded set calls and a log.txt in filesDir naming
        // the image used.
        waitFor { RecordingWallpaperManager.set.size == 2 }
        waitFor { File(app.filesDir, "log.txt").let { it.exists() && it.readText().contains("scenes_1") } }
    }

    @Test
    fun bootKeepsTheCategorySourceAndTheAlarmPicksFromTheChosenCategory() {
        prefs.edit().putBoolean("auto_wallpaper_changer", true).putInt("auto_wallpaper_type", 3).apply()
        offMain { repository.database.downloadDao().insert(AutoWallpaperEntity(0, 3, "scenes")) }

        // A boot broadcast must not overwrite the stored category source.
        AlarmReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(3, WallpaperPrefs.getInstance(app).getAutoWallpaperType())
        AlarmReceiver().onReceive(app, Intent("com.selsarex.app.wallpaper.myheroacademia.ALARM"))

        // With a category stored rather than an image, the alarm is expected to log scenes_1,
        // taken from that category.
        waitFor { File(app.filesDir, "log.txt").let { it.exists() && it.readText().contains("scenes_1") } }
    }

    @Test
    fun bootReschedulesOnlyWhenOnAndNoAlarmIsPending() {
        val boot = Intent(Intent.ACTION_BOOT_COMPLETED)
        AlarmReceiver().onReceive(app, boot)
        // With the changer off, boot schedules nothing.
        assertTrue(alarms.scheduledAlarms.isEmpty())

        prefs.edit().putBoolean("auto_wallpaper_changer", true).putInt("time_interval_index", 1).apply()
        AlarmReceiver().onReceive(app, boot)
        // With the changer on and no alarm yet, boot schedules one at the interval for index 1, 60
        // minutes.
        assertEquals(TimeUnit.MINUTES.toMillis(60), alarms.scheduledAlarms.single().interval)

        prefs.edit().putInt("time_interval_index", 5).apply()
        AlarmReceiver().onReceive(app, boot)
        // Changing the index to 5 and booting again leaves the pending 60-minute alarm in place.
        assertEquals(TimeUnit.MINUTES.toMillis(60), alarms.scheduledAlarms.single().interval)
    }
}
