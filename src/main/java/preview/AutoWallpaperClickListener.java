/*
 * Handles two click actions for the auto-wallpaper screen, chosen by an integer type fixed at
 * construction: type 0 goes back, and any other type toggles the auto wallpaper changer. The
 * toggle reads the current enabled flag from the view model, writes the inverted flag to shared
 * preferences and to the live data, then schedules or cancels the periodic wallpaper change to
 * match.
 */
package preview;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;

import com.selsarex.app.wallpaper.activity.AutoWallpaperChangerActivity;

import app.util.BuildersKtKt;

import alarm.WallpaperUtilsKt;

import viewmodel.AutoWallpaperViewModel;

public final class AutoWallpaperClickListener implements View.OnClickListener {
    /**
     * 0 selects back navigation; every other value selects the toggle.
     */
    public final int type;

    public final AutoWallpaperChangerActivity activity;

    public AutoWallpaperClickListener(AutoWallpaperChangerActivity autoWallpaperChangerActivity, int type) {
        this.type = type;
        this.activity = autoWallpaperChangerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AutoWallpaperChangerActivity autoWallpaperChangerActivity = this.activity;
                autoWallpaperChangerActivity.onBackPressed();
                return;
            default:
                AutoWallpaperChangerActivity autoWallpaperChangerActivity2 = this.activity;
                AutoWallpaperViewModel viewModel = autoWallpaperChangerActivity2.getViewModel();
                Boolean value = viewModel.getAutoWallpaperEnabled().getValue();
                // A null current value has nothing to invert, so the changer ends up disabled and
                // its alarm is cancelled.
                boolean enabled = false;
                if (value != null) {
                    enabled = !value.booleanValue();
                }
                SharedPreferences.Editor edit = viewModel.preferences.prefs.edit();
                edit.putBoolean("auto_wallpaper_changer", enabled);
                edit.apply();
                viewModel.getAutoWallpaperEnabled().setValue(Boolean.valueOf(enabled));
                // Scheduling uses the period for the stored time-interval index, so the interval
                // last picked in the dropdown applies.
                if (enabled) {
                    Application application = viewModel.getApplication();
                    WallpaperUtilsKt.scheduleWallpaperChanger(application, BuildersKtKt.getPeriodForIndex(viewModel.preferences.getTimeIntervalIndex()));
                    return;
                }
                Application application2 = viewModel.getApplication();
                WallpaperUtilsKt.cancelWallpaperAlarm(application2);
                return;
        }
    }
}
