/*
 * Loads the server config and applies it. It seeds missing image index preferences, updates the
 * image time, and starts category and image reloads on the view model's scope when the server's
 * versions are newer. It then stores four server flags in preferences. The category and image
 * loads run as separate IO coroutines, so run returns before they finish, and any exception is
 * logged and stops the remaining steps.
 */
package viewmodel

import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.api.ApiClient
import app.api.ApiService
import app.image.ImageFiles
import logging.logd
import logging.loge

class LoadConfigAction(private val viewModel: MainViewModel) {
    fun run() {
        try {
            // Only keys reading -1 are seeded from ImageFiles.indexes, so values already stored
            // are never overwritten.
            ImageFiles.indexes.forEach { (key, value) ->
                if (viewModel.preferences.getIntByKey(key) == -1) {
                    viewModel.preferences.putInt(key, value)
                }
            }

            ApiClient.init()
            val configResponse = ApiClient.get()
                .create(ApiService::class.java)
                .getConfig()
                .execute()
                .body()
                ?: return loge("loadConfig - configResponse is null")

            "loadConfig - config: $configResponse".logd()

            if (configResponse.imageTime != viewModel.preferences.getImageTime()) {
                viewModel.updateImageTime(configResponse.imageTime)
            }

            val categoryVersion = configResponse.categoryVersion
            // A missing version defaults to 1, so a server version of 2 or more triggers a fetch
            // on first run.
            if (categoryVersion > viewModel.preferences.prefs.getInt("key_category_version", 1)) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    LoadCategoriesAction(
                        viewModel,
                        categoryVersion,
                    ).run()
                }
            }

            // Reload when any category's stored image time is older than the server's
            val imageTimes = configResponse.imageContentVersion
            // Example: a stored value of 3 for one category against a server value of 4 starts a
            // reload that is passed the whole imageTimes map.
            val isNeedReload = imageTimes.any { (categoryId, imageTime) ->
                viewModel.preferences.getIntByKey(categoryId) < imageTime
            }
            if (isNeedReload) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.loadImages(
                        imageTimes,
                    )
                }
            }

            // Each flag is written in its own edit block, so each one is applied separately.
            viewModel.preferences.prefs.edit {
                putLong("ads_limit_time", configResponse.limitTime)
            }

            viewModel.preferences.prefs.edit {
                putBoolean("show_vote_dialog", configResponse.isShowVoteDialog)
            }

            viewModel.preferences.prefs.edit {
                putBoolean("show_ads_first", configResponse.showAdsFirst)
            }

            viewModel.preferences.prefs.edit {
                putBoolean("realtime_updated_image", configResponse.isRealtimeUpdatedImage)
            }
        } catch (e: Exception) {
            loge("loadConfig", e)
        }
    }
}
