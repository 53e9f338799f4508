/*
 * Applies a newly picked time interval from the dropdown: the chosen position is stored as the
 * dropdown's tag, saved to preferences, pushed to the view model's live data and used to
 * reschedule the wallpaper changer at once.
 */
package preview;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.selsarex.app.wallpaper.activity.AutoWallpaperChangerActivity;

import app.util.BuildersKtKt;

import alarm.WallpaperUtilsKt;

import viewmodel.AutoWallpaperViewModel;

public final class TimeIntervalItemClickListener implements AdapterView.OnItemClickListener {
    public final AutoWallpaperChangerActivity activity;

    public TimeIntervalItemClickListener(AutoWallpaperChangerActivity autoWallpaperChangerActivity) {
        this.activity = autoWallpaperChangerActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        AutoWallpaperChangerActivity autoWallpaperChangerActivity = this.activity;
        // The tag keeps the selected index on the view itself.
        autoWallpaperChangerActivity.getBinding().timeIntervalDropdown.setTag(Integer.valueOf(position));
        AutoWallpaperViewModel viewModel = autoWallpaperChangerActivity.getViewModel();
        SharedPreferences.Editor edit = viewModel.preferences.prefs.edit();
        edit.putInt("time_interval_index", position);
        edit.apply();
        viewModel.getThemeIndex().setValue(position);
        Application application = viewModel.getApplication();
        // The changer is scheduled with the new period on every pick, with no check of the enabled
        // flag.
        WallpaperUtilsKt.scheduleWallpaperChanger(application, BuildersKtKt.getPeriodForIndex(position));
    }
}
