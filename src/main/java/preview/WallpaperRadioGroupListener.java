/*
 * Maps the checked radio button on the auto-wallpaper screen to an auto wallpaper type, 1 to 3 in
 * the order radioOne, radioTwo, radioThree, and hands it to the view model.
 */
package preview;

import android.widget.RadioGroup;

import com.selsarex.app.wallpaper.activity.AutoWallpaperChangerActivity;

public final class WallpaperRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    public final AutoWallpaperChangerActivity activity;

    public WallpaperRadioGroupListener(AutoWallpaperChangerActivity autoWallpaperChangerActivity) {
        this.activity = autoWallpaperChangerActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        AutoWallpaperChangerActivity autoWallpaperChangerActivity = this.activity;
        // Ids are compared one by one against the binding; an id matching none of the three
        // buttons, such as -1 when the group is cleared, leaves the type unchanged.
        if (checkedId == autoWallpaperChangerActivity.getBinding().radioOne.getId()) {
            autoWallpaperChangerActivity.getViewModel().setAutoWallpaperType(1);
        } else if (checkedId == autoWallpaperChangerActivity.getBinding().radioTwo.getId()) {
            autoWallpaperChangerActivity.getViewModel().setAutoWallpaperType(2);
        } else if (checkedId == autoWallpaperChangerActivity.getBinding().radioThree.getId()) {
            autoWallpaperChangerActivity.getViewModel().setAutoWallpaperType(3);
        }
    }
}
