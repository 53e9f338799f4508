package ui

import androidx.appcompat.app.AppCompatDelegate

/** Applies a stored theme choice: 1 light, 2 dark, anything else follows the system. */
object ThemeDelegate {

    fun applyTheme(theme: Int) {
        // The mode applies to the whole app, and AppCompat recreates started activities when it
        // changes.
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                1 -> AppCompatDelegate.MODE_NIGHT_NO
                2 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
