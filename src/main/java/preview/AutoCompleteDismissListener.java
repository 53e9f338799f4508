/*
 * Clears focus from the activity's time-interval dropdown whenever its suggestion popup is
 * dismissed, so the dropdown does not stay focused after a choice is made or the popup is closed.
 */
package preview;

import android.widget.AutoCompleteTextView;

import com.selsarex.app.wallpaper.activity.AutoWallpaperChangerActivity;

public final class AutoCompleteDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final AutoWallpaperChangerActivity activity;

    public AutoCompleteDismissListener(AutoWallpaperChangerActivity autoWallpaperChangerActivity) {
        this.activity = autoWallpaperChangerActivity;
    }

    @Override
    public final void onDismiss() {
        AutoWallpaperChangerActivity autoWallpaperChangerActivity = this.activity;
        autoWallpaperChangerActivity.getBinding().timeIntervalDropdown.clearFocus();
    }
}
