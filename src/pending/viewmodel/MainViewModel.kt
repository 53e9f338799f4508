package viewmodel

import android.app.Application
import android.content.SharedPreferences
import app.image.CategoryEntity
import app.image.ImageEntity
import app.util.WallpaperUtils

internal class MainViewModel(application: Application) : BaseViewModel(application) {
    init {
        WallpaperUtils.init(application)
    }

    /**
     * Stores the new time in preferences first, so it persists even when the database update below
     * fails.
     */
    fun updateImageTime(time: Long) {
        val editor: SharedPreferences.Editor = preferences.preferences!!.edit()
        editor.putLong("key_image_time", time)
        editor.apply()
        try {
            val image: ImageEntity? = repository.database.query().current
            if (image != null) {
                // Also refreshes the current category when a current image exists.
                repository.database.query().updateTime(image.key(), image.name())
                val category: CategoryEntity? = repository.currentCategory()
                if (category != null) {
                    repository.updateCategory(category)
                }
            }
        } catch (e: Exception) {
            error("changeImageTime", e)
        }
    }
}
