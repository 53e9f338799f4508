/*
 * Drives PreviewActivity for the image "scenes_1" against the local wallpaper server and the
 * seeded repository. It checks the favourite, download, share, set-wallpaper and show-controls
 * behaviour. Before each test the cached singletons are forgotten, the recorded wallpapers
 * cleared, a server started in a fresh folder and the repository seeded; the server is closed
 * afterwards. Stored rows are read from Room through offMain, and results are polled with waitFor
 * because the activity finishes its work asynchronously. RecordingWallpaperManager is installed as
 * a shadow, so wallpaper calls are recorded per flag.
 */
package preview

import android.app.WallpaperManager
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultCallback
import app.image.ImageRepository
import app.ui.WallpaperOptionSheet
import app.wallpaper.model.ImageInput
import app.wallpaper.model.PreviewContract
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.selsarex.app.wallpaper.activity.PreviewActivity
import com.selsarex.app.wallpaper.myheroacademia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowToast
import server.WallpaperServer
import testing.forgetSingletons
import testing.offMain
import testing.seededRepository
import testing.startServer
import testing.waitFor
import testing.RecordingWallpaperManager
import org.robolectric.annotation.Config
import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWallpaperManager::class])
class PreviewTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: WallpaperServer
    private lateinit var repository: ImageRepository

    @Before
    fun setUp() {
        // Forgetting first keeps the database and repository of the previous test, tied to its
        // deleted folder, from being reused.
        forgetSingletons()
        // set lives in a companion object shared by all tests, so it must be emptied before each
        // one.
        RecordingWallpaperManager.set.clear()
        server = startServer(folder.root)
        repository = seededRepository()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun favouriteButtonFlipsTheStoredFavourite() {
        val activity = open("scenes_1")
        val button = activity.findViewById<View>(R.id.btn_favorite)!!
        button.performClick()
        // Both the database write and the button's selected state arrive asynchronously; waiting
        // on both checks that the UI follows the stored value.
        waitFor { stored().isFavourite && button.isSelected }
        button.performClick()
        waitFor { !stored().isFavourite && !button.isSelected }
    }

    @Test
    fun downloadCopiesTheImageIntoTheGalleryAndMarksIt() {
        val gallery = ByteArrayOutputStream()
        val resolver = shadowOf(app.contentResolver)
        // Robolectric's shadow resolver numbers inserts from 1, so the gallery insert returns this
        // URI, and the stream registered for it receives the written image.
        val uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY).buildUpon().appendPath("1").build()
        resolver.registerOutputStream(uri, gallery)
        val activity = open("scenes_1")

        activity.findViewById<View>(R.id.action_button)!!.performClick()

        waitFor { stored().isDownloaded }
        assertEquals(uri.toString(), stored().mediaUri)
        assertTrue(gallery.size() > 0)
        val values = resolver.insertStatements.single().contentValues
        // The single insert is expected to place the file under Pictures/<app name>/.
        assertEquals("Pictures/" + app.getString(R.string.app_name) + "/", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        // The confirmation toast is expected to start with the relative path.
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Pictures/") == true }
    }

    @Test
    fun grantedStoragePermissionClicksTheActionButtonAgain() {
        val uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY).buildUpon().appendPath("1").build()
        shadowOf(app.contentResolver).registerOutputStream(uri, ByteArrayOutputStream())
        val activity = open("scenes_1")
        @Suppress("UNCHECKED_CAST")
        val answer = e3.CallbackDispatcher(activity) as ActivityResultCallback<Any>

        answer.onActivityResult(false)
        // Idling the main looper runs any work posted by the refusal, so the assertion that
        // follows sees its full effect.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(stored().isDownloaded)
        answer.onActivityResult(true)
        waitFor { stored().isDownloaded }
    }

    @Test
    fun shareOffersTheImageThroughTheFileProvider() {
        val activity = open("scenes_1")
        activity.findViewById<View>(R.id.btn_share)!!.performClick()
        // started is assigned inside the condition, so the chooser intent stays available after
        // the wait.
        waitFor { shadowOf(app).nextStartedActivity?.let { started = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        val send = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared stream must be a content URI, not a file path.
        assertEquals("content", send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.scheme)
    }

    private lateinit var started: Intent

    @Test
    fun setWallpaperReachesWallpaperManagerForEachTarget() {
        // The grid has put the image in Glide's disk cache: it comes before the preview's first layout.
        offMain { Glide.with(app).asBitmap().load(stored().url).diskCacheStrategy(DiskCacheStrategy.DATA).submit().get() }
        val activity = open("scenes_1")
        val image = activity.findViewById<SubsamplingScaleImageView>(R.id.image_view)!!
        waitFor { image.hasImage() }
        // The image view gets ready on its first frame.
        image.draw(Canvas(Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)))
        assertTrue(image.isReady)
        // set is the live map, so the waits below see entries as they are recorded.
        val set = RecordingWallpaperManager.set
        choose(activity, R.id.option_home)
        // Home records only FLAG_SYSTEM and lock adds FLAG_LOCK; after clearing, the combined
        // option must record both flags from one choice.
        waitFor { set.keys == setOf(WallpaperManager.FLAG_SYSTEM) }
        choose(activity, R.id.option_lock)
        waitFor { set.keys == setOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK) }
        set.clear()
        choose(activity, R.id.option_home_lock)
        waitFor { set.keys == setOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK) }
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.wallpaper_set) }
    }

    @Test
    fun setWallpaperBeforeTheImageShowsReportsFailure() {
        // Closing the server first means the image never loads, so setting a wallpaper has nothing
        // to apply; it reports failure and records nothing.
        val activity = open("scenes_1", server = false)
        choose(activity, R.id.option_home)
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.failed) }
        assertTrue(RecordingWallpaperManager.set.isEmpty())
    }

    @Test
    fun tapOnTheImageShowsAndHidesTheControls() {
        val activity = open("scenes_1")
        val controls = activity.findViewById<View>(R.id.controls)!!
        // The controls start hidden, and each tap on the image view toggles them.
        assertEquals(View.GONE, controls.visibility)
        activity.findViewById<View>(R.id.image_view)!!.performClick()
        assertEquals(View.VISIBLE, controls.visibility)
        activity.findViewById<View>(R.id.image_view)!!.performClick()
        assertEquals(View.GONE, controls.visibility)
    }

    /**
     * Room rejects queries on the main thread, so reads go through offMain.
     */
    private fun stored() = offMain { repository.database.imageDao().getSingleById("scenes_1") }

    private fun open(id: String, server: Boolean = true): PreviewActivity {
        // this.server is needed because the parameter shadows the field.
        if (!server) this.server.close()
        val image = offMain { repository.database.imageDao().getSingleById(id) }
        val intent = PreviewContract().createIntent(app, ImageInput(image, Bundle(), false))
        return Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()
    }

    private fun choose(activity: PreviewActivity, option: Int) {
        activity.findViewById<View>(R.id.btn_set_wallpaper)!!.performClick()
        // The sheet's view exists only after its fragment transaction runs, so the helper waits
        // for it before clicking an option.
        waitFor { (activity.supportFragmentManager.findFragmentByTag("OptionBottomSheetFragment") as? WallpaperOptionSheet)?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("OptionBottomSheetFragment") as WallpaperOptionSheet
        sheet.requireView().findViewById<View>(option)!!.performClick()
        // Waits for the sheet to dismiss so that the next choose call opens a fresh one.
        waitFor { activity.supportFragmentManager.findFragmentByTag("OptionBottomSheetFragment") == null }
    }
}
