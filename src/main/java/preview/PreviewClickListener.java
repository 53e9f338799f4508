/*
 * Routes clicks on the image preview screen to one of six actions, picked by the integer type
 * given at construction: toggling system UI, going back, flipping the favorite flag, downloading,
 * opening the wallpaper option sheet, and sharing. Download and share run as jobs on the view
 * model's coroutine scope with the IO dispatcher, so they run off the main thread and are tied to
 * the view model's lifetime.
 */
package preview;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.selsarex.app.wallpaper.activity.PreviewActivity;

import ads.unity.InterstitialAds;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

import support.AppUtils;


import app.ui.WallpaperOptionSheet;

import viewmodel.DownloadImageWallpaperContinuation;
import viewmodel.PreviewViewModel;
import viewmodel.ShareImageWallpaperJob;

import java.util.Objects;

public final class PreviewClickListener implements View.OnClickListener {
    public final PreviewActivity activity;

    /**
     * 0 system UI, 1 back, 2 favorite, 3 download, 4 option sheet; any other value shares.
     */
    public final int type;

    public PreviewClickListener(PreviewActivity previewActivity, int type) {
        this.type = type;
        this.activity = previewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BasePreviewActivity previewActivity = this.activity;
                previewActivity.toggleSystemUi();
                return;
            case 1:
                PreviewActivity previewActivity2 = this.activity;
                previewActivity2.onBackPressed();
                return;
            case 2:
                BasePreviewActivity previewActivity3 = this.activity;
                // The new favorite state is the inverse of the button's current selected state, so
                // the button's state drives the toggle.
                previewActivity3.getViewModel().setFavorite(!previewActivity3.getBinding().btnFavorite.isSelected());
                return;
            case 3:
                BasePreviewActivity previewActivity4 = this.activity;
                // Download starts only when checkStoragePermission returns false; a true result
                // ends the click with no action here.
                if (!previewActivity4.checkStoragePermission()) {
                    PreviewViewModel viewModel = previewActivity4.getViewModel();
                    Objects.requireNonNull(viewModel);
                    AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), new DownloadImageWallpaperContinuation(viewModel));
                    // The interstitial ad is requested right after the download job is launched,
                    // without waiting for it to finish.
                    InterstitialAds.Companion.getInstance().showAd(previewActivity4, true);
                    return;
                }
                return;
            case 4:
                PreviewActivity previewActivity5 = this.activity;
                WallpaperOptionSheet wallpaperOptionSheet = new WallpaperOptionSheet();
                // The activity receives the sheet's option callbacks.
                wallpaperOptionSheet.setListener(previewActivity5);
                FragmentManager fragmentManager = previewActivity5.getSupportFragmentManager();
                // show the option sheet only if it is not already shown
                if (fragmentManager.findFragmentByTag("OptionBottomSheetFragment") == null) {
                    wallpaperOptionSheet.show(fragmentManager, "OptionBottomSheetFragment");
                    return;
                }
                return;
            default:
                BasePreviewActivity previewActivity6 = this.activity;
                PreviewViewModel viewModel2 = previewActivity6.getViewModel();
                // A share already in progress makes this click only log a message, so repeated
                // taps do not start overlapping share jobs.
                if (viewModel2.isBusy()) {
                    // log tag: fixed prefix plus the simple name of the calling class
                    String className = new Throwable().getStackTrace()[2].getClassName();
                    String simpleName;
                    if (className == null) {
                        simpleName = "null";
                    } else {
                        simpleName = className.substring(className.lastIndexOf(".") + 1);
                    }
                    Log.e("WALL_myheroacademia3#" + simpleName, "shareImageWallpaper - sharing...");
                    return;
                }
                AppUtils.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), new ShareImageWallpaperJob(viewModel2));
                return;
        }
    }
}
