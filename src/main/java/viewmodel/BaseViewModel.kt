/*
 * Base for the app's view models: it fetches the repository and preference singletons for the
 * application, and holds the loading flags and the selectedIds map that the load jobs fill.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.image.ImageRepository
import app.image.WallpaperPrefs

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val repository: ImageRepository = ImageRepository.getInstance(application)
    @JvmField
    val preferences: WallpaperPrefs = WallpaperPrefs.getInstance(application)
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    @JvmField
    val selectedIds = HashMap<String, Boolean>()
    val loaded: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
}
