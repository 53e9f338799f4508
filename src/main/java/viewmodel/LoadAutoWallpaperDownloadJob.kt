/*
 * Marks each stored auto-wallpaper entry of type 2 as selected in selectedIds, then posts loaded,
 * which is allowed from a background thread.
 */
package viewmodel

import app.image.AutoWallpaperEntity

class LoadAutoWallpaperDownloadJob(private val viewModel: BaseViewModel) {

    fun execute() {
        val dao = viewModel.repository.database.downloadDao()
        val list: List<AutoWallpaperEntity> = dao.getByType(2)
        for(e in list){
            viewModel.selectedIds[e.imageId] = true
        }
        viewModel.loaded.postValue(true)
    }
}
