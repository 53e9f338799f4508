package preview;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.selsarex.app.wallpaper.activity.PreviewActivity;

import ads.unity.InterstitialAds;

import dispatch.AppDispatchers;

import lifecycle.ViewModelScopes;

import support.AppUtils;

import text.Strings;

import app.ui.WallpaperOptionSheet;

import viewmodel.DownloadImageWallpaperContinuation;
import viewmodel.PreviewViewModel;
import viewmodel.ShareImageWallpaperJob;

import java.util.Objects;

/**
 * Type selects the action: 0 toggles system UI, 1 goes back, 2 flips favorite, 3 downloads, 4
 * opens the option sheet, and any other value shares.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final PreviewActivity activity;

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
                int defaultIndex = PreviewActivity.DEFAULT_INDEX;
                previewActivity.toggleSystemUi();
                return;
            case 1:
                PreviewActivity previewActivity2 = this.activity;
                int defaultIndex2 = PreviewActivity.DEFAULT_INDEX;
                previewActivity2.onBackPressed();
                return;
            case 2:
                BasePreviewActivity previewActivity3 = this.activity;
                int defaultIndex3 = PreviewActivity.DEFAULT_INDEX;
                // The new favorite state is taken from the button's selected state, so the button
                // must reflect the stored value.
                previewActivity3.getViewModel().setFavorite(!previewActivity3.getBinding().favoriteButton.isSelected());
                return;
            case 3:
                BasePreviewActivity previewActivity4 = this.activity;
                int defaultIndex4 = PreviewActivity.DEFAULT_INDEX;
                // The download and the ad run only when checkStoragePermission returns false.
                if (!previewActivity4.checkStoragePermission()) {
                    PreviewViewModel viewModel = previewActivity4.getViewModel();
                    Objects.requireNonNull(viewModel);
                    AppUtils.launch(ViewModelScopes.getViewModelScope(viewModel), AppDispatchers.IO, 0, new DownloadImageWallpaperContinuation(viewModel, null), 2, null);
                    InterstitialAds.Companion.getInstance().showAd(previewActivity4, true);
                    return;
                }
                return;
            case 4:
                PreviewActivity previewActivity5 = this.activity;
                int defaultIndex5 = PreviewActivity.DEFAULT_INDEX;
                WallpaperOptionSheet wallpaperOptionSheet = new WallpaperOptionSheet();
                wallpaperOptionSheet.listener = previewActivity5;
                FragmentManager fragmentManager = previewActivity5.getSupportFragmentManager();
                // show the option sheet only if it is not already shown
                if (fragmentManager.findFragmentByTag("OptionBottomSheetFragment") == null) {
                    // These flags are set by hand because the transaction is built directly rather
                    // than through the sheet's show call.
                    wallpaperOptionSheet.mDismissed = false;
                    wallpaperOptionSheet.mShownByMe = true;
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.mReorderingAllowed = true;
                    transaction.doAddOp(0, wallpaperOptionSheet, "OptionBottomSheetFragment", 1);
                    transaction.commit();
                    return;
                }
                return;
            default:
                BasePreviewActivity previewActivity6 = this.activity;
                int defaultIndex6 = PreviewActivity.DEFAULT_INDEX;
                PreviewViewModel viewModel2 = previewActivity6.getViewModel();
                // While a share is running, further taps only log and start no second job.
                if (viewModel2.busy) {
                    // log tag: fixed prefix plus the simple name of the calling class
                    String className = new Throwable().getStackTrace()[2].getClassName();
                    String simpleName;
                    if (className == null) {
                        simpleName = "null";
                    } else {
                        // Everything after the last dot is kept; with no dot the index is -1, so
                        // the whole name is kept.
                        simpleName = className.substring(Strings.lastIndexOf(className, ".", 0, false, 6) + 1);
                    }
                    Log.e("WALL_myheroacademia3#" + simpleName, "shareImageWallpaper - sharing...");
                    return;
                }
                AppUtils.launch(ViewModelScopes.getViewModelScope(viewModel2), AppDispatchers.IO, 0, new ShareImageWallpaperJob(viewModel2, null), 2, null);
                return;
        }
    }
}
