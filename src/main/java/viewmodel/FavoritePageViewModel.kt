package viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoritePageViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The repository supplies this once, when the view model is built.
     */
    val favoriteImages = repository.getFavoriteImages()

    /** Marks the images that the wallpaper changer uses as selected (selectedIds, then loaded). */
    fun loadAutoWallpaperFavorites() {
        viewModelScope.launch(Dispatchers.IO) { LoadAutoWallpaperFavoriteJob(this@FavoritePageViewModel).execute() }
    }

    /** enabled is the image's state before the tap: true takes it out of the changer, false adds it. */
    fun saveAutoWallpaperJob(imageId: String, enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { SaveAutoWallpaperFavoriteJob(this@FavoritePageViewModel, imageId, enabled).execute() }
    }

    fun deleteSelected() {
        viewModelScope.launch(Dispatchers.IO) { DeleteFavoriteSelectedAction(this@FavoritePageViewModel).run() }
    }
}
