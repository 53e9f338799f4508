/*
 * Exposes auto-wallpaper settings as LiveData seeded from WallpaperPrefs, and writes the chosen
 * wallpaper type back to the preferences.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData

class AutoWallpaperViewModel(application: Application) : BaseViewModel(application) {
    val autoWallpaperEnabled: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>(preferences.isAutoChangerEnabled)
    val autoWallpaperType: MutableLiveData<Int> = MutableLiveData<Int>(preferences.getAutoWallpaperType())
    val themeIndex: MutableLiveData<Int> = MutableLiveData<Int>(preferences.getTimeIntervalIndex())

    fun setAutoWallpaperType(type: Int) {
        val t = autoWallpaperType.value
        // Skips the write when the value already matches: setting 2 while holding 2 causes no
        // preference write and no observer callback. apply() persists asynchronously.
        if (t == null || t != type) {
            val editor = preferences.prefs.edit()
            editor.putInt("auto_wallpaper_type", type)
            editor.apply()
            autoWallpaperType.value = type
        }
    }
}
