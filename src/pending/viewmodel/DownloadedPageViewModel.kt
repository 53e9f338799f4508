package viewmodel

import android.app.Application

class DownloadedPageViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The repository supplies this once, when the view model is built.
     */
    val downloadedImages = repository.getDownloadedImages()
}
