/*
 * Clears the downloaded flag on every selected image ID, then posts loading as false.
 */
package viewmodel

class DeleteDownloadedSelectedAction(private val viewModel: DownloadedPageViewModel) {
    fun run() {
        for ((selectedItem, _) in viewModel.selectedIds) {
            viewModel.repository.updateDownloaded(selectedItem, false)
        }

        viewModel.loading.postValue(false)
    }
}
