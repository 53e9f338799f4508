package com.selsarex.app.wallpaper.service

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import java.io.File

/** A live wallpaper that plays the video file at wallpaperPath on the wallpaper's surface, muted and looping. */
abstract class BaseWallpaperService : WallpaperService() {

    abstract val wallpaperPath: String

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {

        var player: MediaPlayer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // Nothing stored, or the stored video was deleted: nothing to play.
            if (!File(wallpaperPath).isFile) return
            player = MediaPlayer().apply {
                // The surface is set before prepare so the decoded video renders on the wallpaper.
                setSurface(holder.surface)
                setDataSource(wallpaperPath)
                isLooping = true
                setVolume(0f, 0f)
                prepare()
                start()
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // Pauses while hidden and resumes when shown. Does nothing when no player was made.
            player?.run { if (visible) start() else pause() }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            // Released together with the surface. A new surface gets a new player in
            // onSurfaceCreated.
            player?.release()
            player = null
        }
    }
}
