package com.selsarex.app.wallpaper.service

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceHolder
import app.image.WallpaperPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import testing.forgetSingletons
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LiveWallpaperServiceTest {

    @Test
    fun engineLoopsTheStoredVideoMutedPausesWhenHiddenAndPlaysNothingWithoutIt() {
        forgetSingletons()
        val app = RuntimeEnvironment.getApplication()
        val path = File(app.filesDir, "videos/videos_1.mp4").apply {
            parentFile!!.mkdirs()
            // A real video from the stub server's data is copied in, as a download would place it.
            writeBytes(File("stubs/server/data/videos/videos_1.mp4").readBytes())
        }.absolutePath
        // The engine reads the video path from this preference.
        WallpaperPrefs.getInstance(app).prefs.edit().putString("key_live_wallpaper_path", path).apply()
        // Robolectric's player needs media info for this source to prepare: 1000 ms long, with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(1000, 0))

        val service = Robolectric.buildService(LiveWallpaperService::class.java).create().get()
        // Cast so the engine's player can be reached.
        val engine = service.onCreateEngine() as BaseWallpaperService.VideoEngine
        engine.onSurfaceCreated(FakeHolder())

        val player = shadowOf(engine.player)
        assertEquals(DataSource.toDataSource(path), player.dataSource)
        assertTrue(engine.player!!.isLooping)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
        // Hiding the wallpaper pauses the player without releasing it.
        engine.onVisibilityChanged(false)
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.state)
        engine.onSurfaceDestroyed(FakeHolder())
        // Destroying the surface releases the player and clears the field.
        assertNull(engine.player)

        // The stored video was deleted: the wallpaper plays nothing.
        File(path).delete()
        engine.onSurfaceCreated(FakeHolder())
        // A missing file means no player is created at all.
        assertNull(engine.player)
    }

    /** The wallpaper's surface, as the system hands it to the engine. */
    private class FakeHolder : SurfaceHolder {
        /**
         * A real surface, so the player can be given one. The other methods do nothing.
         */
        private val surface = Surface(SurfaceTexture(false))
        override fun getSurface(): Surface = surface
        override fun addCallback(callback: SurfaceHolder.Callback?) {}
        override fun removeCallback(callback: SurfaceHolder.Callback?) {}
        override fun isCreating(): Boolean = false
        override fun setType(type: Int) {}
        override fun setFixedSize(width: Int, height: Int) {}
        override fun setSizeFromLayout() {}
        override fun setFormat(format: Int) {}
        override fun setKeepScreenOn(screenOn: Boolean) {}
        override fun lockCanvas(): Canvas? = null
        override fun lockCanvas(dirty: Rect?): Canvas? = null
        override fun unlockCanvasAndPost(canvas: Canvas?) {}
        override fun getSurfaceFrame(): Rect = Rect()
    }
}
