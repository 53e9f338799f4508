/*
 * For one image, deletes its type-3 auto-wallpaper row when enabled is true, and otherwise inserts
 * a new AutoWallpaperEntity with id 0 and type 3.
 */
package viewmodel

import app.image.AutoWallpaperEntity

class SaveAutoWallpaperCategoryJob(
    private val viewModel : BaseViewModel,
    private val imageId: String,
    private val enabled: Boolean
) {

     fun execute(){
         val repo = viewModel.repository
         if(enabled) {
             val dao = repo.database.downloadDao()
             dao.deleteByTypeAndImage(3, imageId)
         } else {
             val dao = repo.database.downloadDao()
             dao.insert(AutoWallpaperEntity(0, 3, imageId))
         }
     }
}
