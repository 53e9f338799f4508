/*
 * Marks each stored auto-wallpaper entry of type 3 as selected in selectedIds, then posts loaded,
 * which is allowed from a background thread.
 */
package viewmodel

import app.image.AutoWallpaperEntity

class LoadAutoWallpaperCategoriesJob(private val viewModel: BaseViewModel) {

    fun execute() {
        val dao = viewModel.repository.database.downloadDao()
        val list: List<AutoWallpaperEntity> = dao.getByType(3)
        for(e in list){
            viewModel.selectedIds[e.imageId] = true
        }
        viewModel.loaded.postValue(true)
    }
}
