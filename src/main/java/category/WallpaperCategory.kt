package category

/** The category a wallpaper.model.WallpaperInfo belongs to; nothing reads into it yet. */
class WallpaperCategory
