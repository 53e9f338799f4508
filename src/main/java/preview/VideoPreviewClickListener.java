/*
 * Routes clicks on the video preview screen to one of six actions chosen by the integer type set
 * at construction: back, favorite toggle, saving the video, setting it as live wallpaper, sharing
 * it, and toggling system UI. Saving runs as a job on the view model's coroutine scope with the IO
 * dispatcher, then an interstitial ad is requested. Setting the live wallpaper stores the video
 * file path in preferences, then opens the system live wallpaper picker preselected on the app's
 * wallpaper service, and the activity receives the picker's result.
 */
package preview;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.selsarex.app.wallpaper.activity.VideoPreviewActivity;
import com.selsarex.app.wallpaper.service.LiveWallpaperService;

import ads.unity.InterstitialAds;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

import app.image.WallpaperPrefs;

import support.AppUtils;


import viewmodel.PreviewViewModel;
import viewmodel.SaveVideoWallpaperContinuation;

import java.io.File;
import java.util.Objects;

public final class VideoPreviewClickListener implements View.OnClickListener {
    public final VideoPreviewActivity activity;

    /**
     * 0 back, 1 favorite, 2 save, 3 live wallpaper, 4 share; any other value toggles system UI.
     */
    public final int type;

    public VideoPreviewClickListener(VideoPreviewActivity videoPreviewActivity, int type) {
        this.type = type;
        this.activity = videoPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                VideoPreviewActivity videoPreviewActivity = this.activity;
                videoPreviewActivity.onBackPressed();
                return;
            case 1:
                BasePreviewActivity videoPreviewActivity2 = this.activity;
                // The favorite toggle inverts the button's selected state, as on the image
                // preview.
                videoPreviewActivity2.getViewModel().setFavorite(!videoPreviewActivity2.getBinding().btnFavorite.isSelected());
                return;
            case 2:
                BasePreviewActivity videoPreviewActivity3 = this.activity;
                // Saving starts only when checkStoragePermission returns false.
                if (!videoPreviewActivity3.checkStoragePermission()) {
                    PreviewViewModel viewModel = videoPreviewActivity3.getViewModel();
                    Objects.requireNonNull(viewModel);
                    AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), new SaveVideoWallpaperContinuation(viewModel));
                    InterstitialAds.Companion.getInstance().showAd(videoPreviewActivity3, true);
                    return;
                }
                return;
            case 3:
                VideoPreviewActivity videoPreviewActivity4 = this.activity;
                // Resets the activity's live-started flag and resume counter before the picker is
                // opened.
                videoPreviewActivity4.setLiveStarted(false);
                videoPreviewActivity4.setResumeCount(0);
                PreviewViewModel viewModel2 = videoPreviewActivity4.getViewModel();
                Objects.requireNonNull(viewModel2);
                // Any exception from locating the file, writing the path or starting the picker is
                // caught and logged instead of escaping the click.
                try {
                    Application application = viewModel2.getApplication();
                    File videoFile = viewModel2.getVideoFile(application);
                    // A missing video file ends the click without opening the picker or touching
                    // preferences.
                    if (videoFile.exists()) {
                        WallpaperPrefs wallpaperPrefs = viewModel2.preferences;
                        String absolutePath = videoFile.getAbsolutePath();
                        Objects.requireNonNull(wallpaperPrefs);
                        SharedPreferences.Editor edit = wallpaperPrefs.prefs.edit();
                        // The path is saved before the picker is launched, so it is already stored
                        // when the picker opens.
                        edit.putString("key_live_wallpaper_path", absolutePath);
                        edit.apply();
                        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(application, LiveWallpaperService.class));
                        // The activity handles the result of this request code.
                        videoPreviewActivity4.startActivityForResult(intent, VideoPreviewActivity.LIVE_WALLPAPER_REQUEST_CODE);
                    }
                } catch (Exception e) {
                    // log tag: fixed prefix plus the simple name of the calling class
                    String className = new Throwable().getStackTrace()[2].getClassName();
                    String simpleName;
                    if (className == null) {
                        simpleName = "null";
                    } else {
                        simpleName = className.substring(className.lastIndexOf(".") + 1);
                    }
                    Log.e("WALL_myheroacademia3#" + simpleName, "setLiveWallpaper", e);
                    e.printStackTrace();
                    return;
                }
                return;
            case 4:
                BasePreviewActivity videoPreviewActivity5 = this.activity;
                PreviewViewModel viewModel3 = videoPreviewActivity5.getViewModel();
                Application application2 = viewModel3.getApplication();
                // Shares the same video file that saving and live wallpaper use, with an MP4 MIME
                // type, directly on the calling thread.
                viewModel3.shareWallpaper(application2, viewModel3.getVideoFile(application2), "video/mp4");
                // Unlike the save branch, this ad request passes false as its second argument.
                InterstitialAds.Companion.getInstance().showAd(videoPreviewActivity5, false);
                return;
            default:
                BasePreviewActivity videoPreviewActivity6 = this.activity;
                String str = "videoSurfaceView - onClick : " + view;
                videoPreviewActivity6.toggleSystemUi();
                return;
        }
    }
}
