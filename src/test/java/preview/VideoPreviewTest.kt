/*
 * Drives VideoPreviewActivity for the seeded row "videos_1", whose file is not yet in filesDir.
 * Opening the activity therefore downloads the video from the local server before playback starts.
 * Tests check the player's setup, saving to the gallery, sharing, and the request to set a live
 * wallpaper. Each open builds its intent through PreviewContract and first asserts that the
 * contract routes to VideoPreviewActivity.
 */
package preview

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import app.image.ImageRepository
import app.image.WallpaperPrefs
import app.wallpaper.model.ImageInput
import app.wallpaper.model.PreviewContract
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.selsarex.app.wallpaper.activity.VideoPreviewActivity
import com.selsarex.app.wallpaper.myheroacademia.R
import com.selsarex.app.wallpaper.service.LiveWallpaperService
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
import testing.offMain
import testing.seededRepository
import testing.startServer
import testing.waitFor
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoPreviewTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: WallpaperServer
    private lateinit var repository: ImageRepository
    /**
     * A getter, so the path is rebuilt on each use; the file exists only after the activity has
     * downloaded it.
     */
    private val videoFile get() = File(app.filesDir, "videos/videos_1.mp4")

    @Before
    fun setUp() {
        forgetSingletons()
        server = startServer(folder.root)
        repository = seededRepository()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun missingVideoIsFetchedThenPlayedMutedAndLooping() {
        val activity = open()
        // The player gets a media item only after the download finishes, so this wait covers the
        // download as well.
        waitFor { playerOf(activity)?.currentMediaItem != null }
        val served = File(folder.root, "videos/videos_1.mp4")
        // A byte-for-byte match with the served copy shows the whole file was written.
        assertTrue(videoFile.readBytes().contentEquals(served.readBytes()))
        val player = playerOf(activity)!!
        assertEquals(Uri.fromFile(videoFile), player.currentMediaItem!!.localConfiguration!!.uri)
        // Volume 0 and REPEAT_MODE_ALL mean muted, looping playback.
        assertEquals(0f, player.volume)
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loading_layout)!!.visibility)
    }

    @Test
    fun saveCopiesTheVideoIntoTheGalleryAndMarksIt() {
        val gallery = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY).buildUpon().appendPath("1").build(), gallery
        )
        val activity = open()
        waitFor { playerOf(activity)?.currentMediaItem != null }

        activity.findViewById<View>(R.id.action_button)!!.performClick()

        waitFor { offMain { repository.database.imageDao().getSingleById("videos_1") }.isDownloaded }
        // Equal sizes show that the whole local file was copied into the gallery stream.
        assertEquals(videoFile.length(), gallery.size().toLong())
    }

    @Test
    fun shareSendsTheVideoAndSetAsWallpaperAsksForTheLiveWallpaper() {
        val activity = open()
        waitFor { playerOf(activity)?.currentMediaItem != null }

        activity.findViewById<View>(R.id.btn_share)!!.performClick()
        var chooser: Intent? = null
        // chooser is captured inside the condition so it is available after the wait.
        waitFor { shadowOf(app as Application).nextStartedActivity?.let { chooser = it } != null }
        assertEquals("video/mp4", chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)

        activity.findViewById<View>(R.id.btn_set_wallpaper)!!.performClick()
        // The live-wallpaper picker is expected to be started for a result at once, so it is read
        // without waiting.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(100001, request.requestCode)
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", request.intent.action)
        assertEquals(
            ComponentName(app, LiveWallpaperService::class.java),
            request.intent.getParcelableExtra<ComponentName>("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT")
        )
        // The downloaded file's absolute path is expected under key_live_wallpaper_path in
        // WallpaperPrefs.
        assertEquals(videoFile.absolutePath, WallpaperPrefs.getInstance(app).prefs.getString("key_live_wallpaper_path", ""))
    }

    private fun playerOf(activity: VideoPreviewActivity) = activity.findViewById<StyledPlayerView>(R.id.player_view)!!.player

    private fun open(): VideoPreviewActivity {
        val image = offMain { repository.database.imageDao().getSingleById("videos_1") }
        val intent = PreviewContract().createIntent(app, ImageInput(image, Bundle(), false))
        assertEquals(VideoPreviewActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(VideoPreviewActivity::class.java, intent).setup().get()
    }
}
