/*
 * Saves the chosen sort option under "key_sort_by" in the shared wallpaper preferences, tells the
 * dialog's listener if one is set, then closes the dialog.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import app.image.WallpaperPrefs;

public final class SortOptionClickListener implements View.OnClickListener {
    public final SortOptionsDialog owner;
    public final int sortBy;

    public SortOptionClickListener(SortOptionsDialog dialog, int by) {
        owner = dialog;
        sortBy = by;
    }

    @Override
    public final void onClick(View v) {
        SortOptionsDialog this_ = this.owner;

        WallpaperPrefs wallpaperPrefs = WallpaperPrefs.Companion.getInstance(this_.requireContext());
        final SharedPreferences.Editor edit = wallpaperPrefs.prefs.edit();
        edit.putInt("key_sort_by", sortBy);
        // apply updates the in-memory preferences at once and writes to disk later, so the
        // listener can read the new value right away.
        edit.apply();

        SortOptionsDialog.OnSortOptionChangedListener listener = this_.listener;
        if (listener != null)
            listener.onOptionClick(sortBy);

        this_.dismiss();
    }
}
