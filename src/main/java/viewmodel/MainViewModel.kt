/*
 * View model for the main screen. Constructing it calls rescheduleIfNeeded on the application.
 * loadConfig starts the config load on the IO dispatcher. updateImageTime stores a time and
 * applies it to the last active image.
 */
package viewmodel

import android.app.Application
import android.content.SharedPreferences
import app.image.Category
import app.image.ImageEntity
import alarm.rescheduleIfNeeded
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.loge

class MainViewModel(application: Application) : BaseViewModel(application) {
    init {
        application.rescheduleIfNeeded()
    }

    /** Reads the server's config on a background thread (LoadConfigAction), which loads what changed. */
    fun loadConfig() {
        // viewModelScope cancels this job when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) { LoadConfigAction(this@MainViewModel).run() }
    }

    /**
     * The preference write is applied before the database work, so it persists even when the
     * lookup below throws; with no active image nothing else changes.
     */
    fun updateImageTime(time: Long) {
        val editor: SharedPreferences.Editor = preferences.prefs.edit()
        editor.putLong("key_image_time", time)
        editor.apply()
        try {
            val image: ImageEntity? = repository.database.imageDao().lastActiveImage
            if (image != null) {
                repository.database.imageDao().updateDateAdded(image.id, time)
                // After the date change, the first category is written back through the
                // repository; a missing category skips that step.
                val category: Category? = repository.getFirstCategory()
                if (category != null) {
                    repository.updateCategory(category)
                }
            }
        } catch (e: Exception) {
            loge("changeImageTime", e)
        }
    }
}
