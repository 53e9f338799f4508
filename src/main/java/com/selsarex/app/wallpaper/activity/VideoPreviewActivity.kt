/*
 * Shows a muted, endlessly looping preview of a video wallpaper and wires the preview buttons to
 * VideoPreviewClickListener. onCreate sets up views and observers, then initExoPlayer plays the
 * local video file if it exists or else starts a download. When the observed download state
 * reaches FULL_WALLPAPER_STATE, updateState calls initExoPlayer again. isLiveStarted and
 * resumeCount decide when an interstitial ad is shown after the live-wallpaper request returns.
 */
package com.selsarex.app.wallpaper.activity

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.selsarex.app.wallpaper.myheroacademia.R
import preview.BasePreviewActivity
import preview.VideoPreviewClickListener
import app.wallpaper.model.State as ScreenState
import ads.unity.InterstitialAds
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoPreviewActivity : BasePreviewActivity() {

    /**
     * Set by onActivityResult for LIVE_WALLPAPER_REQUEST_CODE and cleared by onResume once the ad
     * is shown.
     */
    var isLiveStarted = false
    /**
     * Counts onResume calls; the first resume makes it 1, so only later resumes pass the
     * FURTHER_RESUME check.
     */
    var resumeCount = INITIAL_VALUE

    /**
     * Built on first access through player. The buffer setup keeps 50 s as both minimum and
     * maximum buffered media, starts playback after 2.5 s and resumes after a rebuffer once 5 s is
     * buffered.
     */
    private val playerLazy: ExoPlayer by lazy {
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(50000, 50000, 2500, 5000)
            .build()
        ExoPlayer.Builder(this).setLoadControl(loadControl).build()
    }

    private val player: ExoPlayer
        get() = playerLazy

    /**
     * The base class handles every state first; only the full-wallpaper state calls initExoPlayer
     * again, so the now-downloaded file gets played.
     */
    override fun updateState(state: ScreenState) {
        super.updateState(state)
        when (state.id) {
            FULL_WALLPAPER_STATE -> {
                initExoPlayer()
            }
        }
    }

    /**
     * Nothing is played until the file exists; a missing file starts downloadWallpaper on
     * Dispatchers.Default instead. A later call after the file exists sets a new media source and
     * prepares again.
     */
    private fun initExoPlayer() {
        val file = viewModel.getVideoFile(viewModel.getApplication<Application>())
        val uri =
            if (file.exists().not()) null
            else Uri.fromFile(file)
        log("initExoPlayer - uri: $uri")
        if (uri != null) {
            binding.loadingLayout.visibility = View.GONE
            val userAgent = Util.getUserAgent(this@VideoPreviewActivity, getString(R.string.app_name))
            val dataSourceFactory = DefaultDataSourceFactory(this@VideoPreviewActivity, userAgent)
            player.setMediaSource(ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri)))
            player.prepare()

            // Starts as soon as it is ready, with sound off, repeating the single item endlessly.
            player.playWhenReady = true
            player.volume = 0F
            player.repeatMode = Player.REPEAT_MODE_ALL

            player.setSeekParameters(SeekParameters.CLOSEST_SYNC)
            binding.playerView.player = player
            // If the view has no surface view, the ?. call skips the VIDEO listener.
            binding.playerView.videoSurfaceView?.setOnClickListener(VideoPreviewClickListener(this, VIDEO))
        } else viewModel.viewModelScope.launch(Dispatchers.Default) { viewModel.downloadWallpaper(image.videoUrl, true) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        log("onActivityResult - requestCode: $requestCode - resultCode: $resultCode - resumeCount: $resumeCount")
        // Only this request code arms the ad, whatever the result code is.
        if (requestCode == LIVE_WALLPAPER_REQUEST_CODE) isLiveStarted = true
    }

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
        overridePendingTransition(R.anim.alpha_in, R.anim.slide_out_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.playerView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        setFavorite(image.isFavourite)

        binding.btnBack.setOnClickListener(VideoPreviewClickListener(this, BUTTON_BACK))
        binding.btnFavorite.setOnClickListener(VideoPreviewClickListener(this, BUTTON_FAVOURITE))
        binding.actionButton.setOnClickListener(VideoPreviewClickListener(this, BUTTON_DOWNLOAD))
        binding.btnShare.setOnClickListener(VideoPreviewClickListener(this, BUTTON_SHARE))
        binding.btnSetWallpaper.setOnClickListener(VideoPreviewClickListener(this, BUTTON_SET_WALLPAPER))

        // Observers are registered before initExoPlayer so that a download started there reports
        // back through updateState.
        viewModel.favorite.observe(this) { image -> updateImage(image) }
        viewModel.downloadState.observe(this) { state -> updateState(state) }

        initExoPlayer()
    }

    override fun onDestroy() {
        log("onDestroy")
        super.onDestroy()
        player.release()
    }

    override fun onResume() {
        super.onResume()
        resumeCount++
        log("onResume - isLiveStarted: $isLiveStarted - resumeCount: $resumeCount")
        // Example: the first onResume makes resumeCount 1 and nothing happens. On return from the
        // live-wallpaper request, onActivityResult sets isLiveStarted and onResume makes the count
        // 2, which is greater than 1. The ad then shows once and the flag is cleared.
        if (isLiveStarted && resumeCount > FURTHER_RESUME) {
            isLiveStarted = false
            InterstitialAds.getInstance().showAd(this, true)
        }
    }

    // No-op logger: messages are not written anywhere.
    private fun log(msg: String) {
    }

    companion object {
        const val INITIAL_VALUE = 0
        private const val FULL_WALLPAPER_STATE = 200
        const val LIVE_WALLPAPER_REQUEST_CODE = 100001
        private const val FURTHER_RESUME = 1

        // Click action indices understood by VideoPreviewClickListener
        private const val BUTTON_BACK = 0
        private const val BUTTON_FAVOURITE = 1
        private const val BUTTON_DOWNLOAD = 2
        private const val BUTTON_SHARE = 4
        private const val BUTTON_SET_WALLPAPER = 3
        private const val VIDEO = 5
    }
}
