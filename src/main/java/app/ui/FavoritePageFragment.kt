/*
 * Shows favorite wallpapers in a selectable grid whose adapter is given the view model's
 * selectedIds, with three FavoritePageObserver instances on the favorites, loading and loaded
 * data. Inside AutoWallpaperChangerActivity the empty-state text is replaced with a no-favorites
 * message. When isAutoSelection is set, tapping an item in selection mode saves or clears an
 * auto-wallpaper job for that image. A long press raises the loading flag and then repeats the tap
 * path, and the flag is lowered when the action mode is destroyed.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.lifecycle.ViewModelProvider
import com.selsarex.app.wallpaper.activity.AutoWallpaperChangerActivity
import com.selsarex.app.wallpaper.myheroacademia.R
import viewmodel.FavoritePageViewModel
import logging.logd

/**
 * Favorites grid used for auto-wallpaper selection; it mirrors DownloadedPageFragment but draws from
 * FavoritePageViewModel.
 */
class FavoritePageFragment : SelectableGridFragment() {

    val viewModel by lazy { ViewModelProvider(this)[FavoritePageViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only this host activity gets the specific empty message; in other hosts the layout's own
        // text stays.
        if (activity is AutoWallpaperChangerActivity) {
            binding.emptyText.setText(R.string.no_favorites_wallpaper)
        }

        // The selection map is assigned before loading starts, so the adapter and view model share
        // the same ids from the first update.
        adapter.selectedMap = viewModel.selectedIds
        if (isAutoSelection) {
            // Posted before the observers attach, so they can see the loading state on their first
            // update.
            viewModel.loading.postValue(true)
        }
        viewModel.favoriteImages.observe(viewLifecycleOwner, FavoritePageObserver(this, 0))
        viewModel.loading.observe(viewLifecycleOwner, FavoritePageObserver(this, 1))
        viewModel.loaded.observe(viewLifecycleOwner, FavoritePageObserver(this, 2))
        // Called after the observers are registered.
        viewModel.loadAutoWallpaperFavorites()
    }

    override fun onOptionClick(sortBy: Int) {
        "onOptionClick - sortBy: $sortBy".logd()
    }

    override fun onItemClick(view: View, position: Int) {
        super.onItemClick(view, position)
        if (adapter.selectionMode && isAutoSelection) {
            val selected = adapter.isSelected(position)
            // Returns quietly when the position has no item.
            val homeImage = adapter.getItemOrNull(position) ?: return
            // Saves with the opposite of the selection state read after the base click handling.
            viewModel.saveAutoWallpaperJob(homeImage.id, !selected)
        }
    }

    override fun onItemLongClick(view: View, position: Int) {
        super.onItemLongClick(view, position)
        // A null flag counts as not loading and is also set to true.
        if (viewModel.loading.value != true) {
            viewModel.loading.value = true
        }
        // Sends the long-pressed item through the same job-saving logic as a tap.
        onItemClick(view, position)
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        super.onDestroyActionMode(mode)
        // Runs when selection ends; a null flag is also set to false.
        if (viewModel.loading.value != false) {
            viewModel.loading.value = false
        }
    }

    /**
     * Deletion is left to the view model, which owns the selected ids.
     */
    override fun onDeleteSelected() { viewModel.deleteSelected() }
}
