/*
 * Supplies the home page's image list for one category, or for all images when categoryId is
 * empty. sortBy holds a (sort mode, page index) pair, and each new value makes images switch to a
 * fresh database query, offset in pages of 198 when pagination is on. A shared-preferences
 * listener is registered in init and removed in onCleared. It reacts to the pagination key by
 * updating paginationEnabled and then resetting either the page or the sort. SortStateUpdater
 * passes each result list through unchanged while recording whether the random sort was emitted
 * again with the same pair.
 */
package viewmodel

import android.app.Application
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import androidx.arch.core.util.Function
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.image.ImageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.logd

class HomePageViewModel(application: Application, private val categoryId: String) :
    BaseViewModel(application),
    OnSharedPreferenceChangeListener {

    /**
     * The second element is the page index, so the page starts at 0 with the stored sort mode.
     */
    val sortBy = MutableLiveData(Pair(preferences.getSortBy(), 0))
    val paginationEnabled = MutableLiveData(preferences.isPaginationEnabled())
    val imageCount: LiveData<Int> = repository.run {
        if (categoryId.isEmpty()) database.imageDao().getImageCountPriorToStartDate(preferences.getImageTime())
        else database.imageDao().getImageCountForCategoryPriorToStartDate(categoryId, preferences.getImageTime())
    }
    var sortedByDefault = false
    /**
     * (-1, -1) matches no real pair, so the first emission never counts as a repeat.
     */
    var lastSortBy = Pair(-1, -1)

    init {
        preferences.prefs.registerOnSharedPreferenceChangeListener(this)
    }

    val images = sortBy.switchMap { sortBy ->
        val isPaginationEnabled = preferences.isPaginationEnabled()
        // Pagination is read from preferences here, not from paginationEnabled. Example: page 2
        // with pagination on gives offset 396 and limit 198; with pagination off, the whole list
        // comes back from offset 0.
        val offset = if (isPaginationEnabled) 198 * sortBy.second else 0
        val limit = if (isPaginationEnabled) 198 else Int.MAX_VALUE
        "images - pair: $sortBy".logd()
        repository.run {
            val imageLiveData = when (sortBy.first) {
                // The mode 1 queries take no offset or limit, so random order is never paged.
                1 -> if (categoryId.isEmpty()) {
                    database.imageDao().getImagesPriorToStartDateRandom(preferences.getImageTime())
                } else {
                    database.imageDao().getImagesForCategoryPriorToStartDateRandom(categoryId, preferences.getImageTime())
                }

                3 -> if (categoryId.isEmpty()) {
                    database.imageDao().getImagesAfterStartDate(preferences.getImageTime(), offset, limit)
                } else {
                    database.imageDao().getImagesForCategoryAfterStartDate(categoryId, preferences.getImageTime(), offset, limit)
                }

                else -> getImagesByCategory(categoryId, offset, limit)
            }
            // distinctUntilChanged drops a list equal to the previous one, so SortStateUpdater
            // runs only when the query result differs.
            Transformations.map(
                Transformations.distinctUntilChanged(imageLiveData),
                SortStateUpdater(sortBy)
            )
        }
    }

    override fun onCleared() {
        "onCleared".logd()
        preferences.prefs.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Keeps the current sort mode and does nothing if sortBy has no value; postValue lets this be
     * called from the background coroutine below.
     */
    fun setPage(index: Int) {
        sortBy.value?.let {
            sortBy.postValue(Pair(it.first, index))
        }
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        "onSharedPreferenceChanged - key: $key".logd()
        when (key) {
            "key_pagination" -> viewModelScope.launch(Dispatchers.Default) {
                paginationEnabled.postValue(preferences.isPaginationEnabled())
                // Random sort has no paged query, so turning pagination on switches both the
                // stored and the live sort to mode 2 at page 0.
                if (preferences.isPaginationEnabled() && preferences.getSortBy() == 1) {
                    preferences.prefs.edit {
                        putInt("key_sort_by", 2)
                    }

                    sortBy.postValue(Pair(2, 0))
                } else {
                    setPage(0)
                }
            }
        }
    }

    inner class SortStateUpdater(private val pair: Pair<Int, Int>) :
        Function<List<ImageEntity>, List<ImageEntity>> {
        override fun apply(input: List<ImageEntity>): List<ImageEntity> {
            // True only for mode 1 when the pair equals the previous one, e.g. a second emission
            // for (1, 0) right after (1, 0).
            sortedByDefault =
                pair.first == 1 && lastSortBy.first == pair.first && lastSortBy.second == pair.second

            lastSortBy = pair
            return input
        }
    }
}
