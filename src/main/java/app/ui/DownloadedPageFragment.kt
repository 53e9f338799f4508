/*
 * Lists downloaded wallpapers in a selectable grid backed by DownloadedPageViewModel, with three
 * observers registered in onViewCreated. The adapter's selection map is set from the view model's
 * selectedIds. In auto-wallpaper selection, a tap in selection mode saves or clears an
 * auto-wallpaper job for that image. The view model's loading flag is raised on a long press and
 * lowered when the action mode ends.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.lifecycle.ViewModelProvider
import viewmodel.DownloadedPageViewModel
import logging.logd

class DownloadedPageFragment : SelectableGridFragment() {

    val viewModel by lazy { ViewModelProvider(this)[DownloadedPageViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In auto selection the loading flag is posted as true before the observers attach, so
        // they can see it on their first update.
        if (isAutoSelection) {
            viewModel.loading.postValue(true)
        }
        adapter.selectedMap = viewModel.selectedIds
        viewModel.downloadedImages.observe(viewLifecycleOwner, DownloadedPageObserver(this, 0))
        viewModel.loading.observe(viewLifecycleOwner, DownloadedPageObserver(this, 1))
        viewModel.loaded.observe(viewLifecycleOwner, DownloadedPageObserver(this, 2))
        // The load runs after the observers are registered.
        viewModel.loadAutoWallpaperDownloads()
    }

    override fun onOptionClick(sortBy: Int) {
        "onOptionClick - sortBy: $sortBy".logd()
    }

    override fun onItemClick(view: View, position: Int) {
        super.onItemClick(view, position)
        if (adapter.selectionMode && isAutoSelection) {
            // The job is saved with the opposite of the selection state read after
            // super.onItemClick has run.
            val selected = adapter.isSelected(position)
            // A position with no item ends the click without saving a job.
            val homeImage = adapter.getItemOrNull(position) ?: return
            viewModel.saveAutoWallpaperJob(homeImage.id, !selected)
        }
    }

    override fun onItemLongClick(view: View, position: Int) {
        super.onItemLongClick(view, position)
        // Compared with true so that a null flag is also set; value is set directly, not posted,
        // so the change applies at once.
        if (viewModel.loading.value != true) {
            viewModel.loading.value = true
        }
        // Long press then runs the same path as a tap, so the pressed item also gets its
        // auto-wallpaper job saved.
        onItemClick(view, position)
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        super.onDestroyActionMode(mode)
        // Compared with false so that a null flag is also cleared when selection ends.
        if (viewModel.loading.value != false) {
            viewModel.loading.value = false
        }
    }

    override fun onDeleteSelected() { viewModel.deleteSelected() }
}
