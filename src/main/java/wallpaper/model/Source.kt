package wallpaper.model

/** Where a wallpaper snapshot came from (Snapshot.source); nothing reads into it yet. */
class Source
