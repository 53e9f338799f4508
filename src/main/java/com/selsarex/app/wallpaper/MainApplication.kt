/*
 * Stores the application object at start so that appContext() works, which fails if called before
 * onCreate. It then applies the stored theme, passing -1 when none is stored.
 */
package com.selsarex.app.wallpaper

import android.app.Application
import android.content.Context
import app.image.WallpaperPrefs
import ui.ThemeDelegate

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        ThemeDelegate.applyTheme(WallpaperPrefs.getInstance(this).prefs.getInt("key_theme", -1))
    }

    companion object {
        private lateinit var instance: MainApplication

        fun appContext(): Context = instance.applicationContext
    }
}
