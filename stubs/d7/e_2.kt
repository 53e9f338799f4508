package d7

/**
 * Stand-in for a library class known here only by its obfuscated name (alarm/WallpaperUtils' createDefaultState makes
 * it from a number): no served package holds it, so it is a plain holder of that number.
 */
class e_2(val value: Int)
