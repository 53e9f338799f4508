package viewmodel

import android.app.Application

class FavoritePageViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The repository supplies this once, when the view model is built.
     */
    val favoriteImages = repository.getFavoriteImages()
}
