package config

/** The settings a wallpaper snapshot was taken with (wallpaper.model.Snapshot); nothing reads into it yet. */
class Config
