package viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadedPageViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The repository supplies this once, when the view model is built.
     */
    val downloadedImages = repository.getDownloadedImages()

    /** Marks the images that the wallpaper changer uses as selected (selectedIds, then loaded). */
    fun loadAutoWallpaperDownloads() {
        viewModelScope.launch(Dispatchers.IO) { LoadAutoWallpaperDownloadJob(this@DownloadedPageViewModel).execute() }
    }

    /** enabled is the image's state before the tap: true takes it out of the changer, false adds it. */
    fun saveAutoWallpaperJob(imageId: String, enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { SaveAutoWallpaperDownloadJob(this@DownloadedPageViewModel, imageId, enabled).execute() }
    }

    fun deleteSelected() {
        viewModelScope.launch(Dispatchers.IO) { DeleteDownloadedSelectedAction(this@DownloadedPageViewModel).run() }
    }
}
