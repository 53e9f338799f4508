package viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.image.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.logd

class CategoryPageViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each new category list starts a background count per category and passes the list through
     * unchanged, so observers see categories before their counts arrive.
     */
    val categories: LiveData<List<Category>> = repository.database.categoryDao().getCategories().map {
        viewModelScope.launch(Dispatchers.IO) {
            val start = System.currentTimeMillis()

            val map = hashMapOf<String, Int>()

            it.forEach { category ->
                map[category.id] = repository.getItemCountByCategoryId(category.id)
            }

            // postValue is used because this runs on an IO thread, so setValue would not be
            // allowed.
            categoryItemCounts.postValue(map)

            val time = System.currentTimeMillis() - start

            "loadCategoryItemCount - time: $time".logd()
        }

        it
    }
    val categoryItemCounts = MutableLiveData<HashMap<String, Int>>()

    /** Marks the categories that the wallpaper changer uses as selected (selectedIds, then loaded). */
    fun loadAutoWallpaperCategories() {
        viewModelScope.launch(Dispatchers.IO) { LoadAutoWallpaperCategoriesJob(this@CategoryPageViewModel).execute() }
    }

    /** enabled is the category's state before the tap: true takes it out of the changer, false adds it. */
    fun saveAutoWallpaperCategory(categoryId: String, enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { SaveAutoWallpaperCategoryJob(this@CategoryPageViewModel, categoryId, enabled).execute() }
    }
}
