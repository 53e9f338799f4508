/*
 * Wraps the app's SharedPreferences file named after the package, giving typed getters with fixed
 * defaults and one int setter. A single shared instance comes from getInstance. The workers use
 * putInt to record image file indexes under each file name, and getIntByKey returns -1 for any key
 * never stored.
 */
package app.image

import android.content.Context
import android.content.SharedPreferences

@Suppress("DEPRECATION")
class WallpaperPrefs(context: Context) {
    
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences(
        "${context.packageName}_preferences",
        Context.MODE_PRIVATE
    )
    
    // 检查自动更换是否开启
    val isAutoChangerEnabled: Boolean
        get() = prefs.getBoolean("auto_wallpaper_changer", false)
    
    // 根据 key 获取整数值
    fun getIntByKey(key: String): Int {
        return prefs.getInt(key, -1)
    }
    
    fun putInt(key: String, value: Int) {
        val editor = prefs.edit()
        editor.putInt(key, value)
        // apply updates the in-memory values at once and writes to disk in the background,
        // returning no result.
        editor.apply()
    }
    
    // 获取自动壁纸类型
    fun getAutoWallpaperType(): Int {
        return prefs.getInt("auto_wallpaper_type", 1)
    }
    
    // Get the saved image time
    fun getImageTime(): Long {
        return prefs.getLong("key_image_time", 2905417703000L)
    }
    
    // Get the saved image sort method
    fun getSortBy(): Int {
        return prefs.getInt("key_sort_by", 2)
    }
    
    // Get the saved time interval index
    fun getTimeIntervalIndex(): Int {
        return prefs.getInt("time_interval_index", 2)
    }
    
    // Get whether pagination is enabled
    fun isPaginationEnabled(): Boolean {
        return prefs.getBoolean("key_pagination", false)
    }
    
    companion object {
        @Volatile
        private var instance: WallpaperPrefs? = null
        
        /**
         * Double-checked locking on the volatile field builds one instance. The context passed on
         * the first call is the one kept, and later contexts are ignored.
         */
        fun getInstance(context: Context): WallpaperPrefs {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = WallpaperPrefs(context)
                    }
                }
            }
            return instance!!
        }
    }
}
