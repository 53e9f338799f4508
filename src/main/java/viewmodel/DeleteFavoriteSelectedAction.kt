/*
 * Unfavourites every selected image ID, stamping each update with the current time, then posts
 * loading as false.
 */
package viewmodel

class DeleteFavoriteSelectedAction(private val viewModel: FavoritePageViewModel) {
    fun run() {
        for ((selectedItem, _) in viewModel.selectedIds) {
            viewModel.repository.database.imageDao()
                .updateFavourite(selectedItem, false, System.currentTimeMillis())
        }

        viewModel.loading.postValue(false)
    }
}
