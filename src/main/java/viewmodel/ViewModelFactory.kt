/*
 * Builds a screen's view model from a single constructor argument: a category ID yields
 * HomePageViewModel, and an image yields PreviewViewModel. modelType records which constructor
 * ran, and create casts argument back to match it, ignoring modelClass.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.image.ImageEntity

class ViewModelFactory : ViewModelProvider.NewInstanceFactory {
    private val argument: Any
    private val modelType: Int
    private val application: Application

    constructor(application: Application, categoryId: String) : super() {
        // Only 0 and 1 are ever set, so the else branch in create is not reached.
        modelType = 0
        this.application = application
        argument = categoryId
    }

    constructor(application: Application, image: ImageEntity) : super() {
        modelType = 1
        this.application = application
        argument = image
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelType) {
            0 -> HomePageViewModel(application, argument as String) as T
            1 -> PreviewViewModel(application, argument as ImageEntity) as T
            else -> PreviewViewModel(application, argument as ImageEntity) as T
        }
    }
}
