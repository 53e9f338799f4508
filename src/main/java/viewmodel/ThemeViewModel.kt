/*
 * Persists the chosen theme under key_theme, then applies it at once through ThemeDelegate without
 * waiting for the asynchronous write.
 */
package viewmodel

import android.app.Application
import ui.ThemeDelegate

class ThemeViewModel(application: Application) : BaseViewModel(application) {

    fun setTheme(theme: Int) {
        val editor = preferences.prefs.edit()
        editor.putInt("key_theme", theme)
        editor.apply()
        ThemeDelegate.applyTheme(theme)
    }

}
