/*
 * Supplies the base wallpaper service with a path stored in preferences, empty when unset.
 */
package com.selsarex.app.wallpaper.service

import app.image.WallpaperPrefs

class LiveWallpaperService : BaseWallpaperService() {
    override val wallpaperPath: String
        get() = WallpaperPrefs.getInstance(this).prefs.getString("key_live_wallpaper_path", "") ?: ""
}
