/*
 * Fetches the category list from the server and stores only the categories that are new or whose
 * active flag, cover image or name changed. Existing rows are read once into a map keyed by ID for
 * the comparison. After the insert, it records categoryVersion in preferences, which
 * LoadConfigAction compares against before fetching again. Any exception is logged and leaves the
 * stored version unchanged.
 */
package viewmodel

import androidx.core.content.edit
import app.image.Category
import app.api.ApiClient
import app.api.ApiService
import logging.logd
import logging.loge

class LoadCategoriesAction(
    private val viewModel: MainViewModel,
    private val categoryVersion: Int
) {
    fun run() {
        try {
            val startTime = System.currentTimeMillis()

            // The call runs synchronously, so run must be invoked off the main thread.
            ApiClient.init()
            val categoryResponses = ApiClient.get()
                .create(ApiService::class.java)
                .getCategories()
                .execute()
                .body()

            // Returning here skips saving the version, so a later config load with the same
            // version tries again.
            if (categoryResponses == null) {
                "loadCategories - categoryResponses is null".logd()
                return loge("loadCategories - categoryResponses is null")
            }

            "loadCategories - size: $categoryResponses".logd()

            val existingCategories =
                viewModel.repository.database.categoryDao().getAll().associateBy { it.id }

            val newCategories = arrayListOf<Category>()
            categoryResponses.forEach { categoryResponse ->
                if (!existingCategories.containsKey(categoryResponse.id)) {
                    // The second field is derived from the ID's hashCode, so the same ID always
                    // yields the same value.
                    newCategories.add(
                        Category(
                            categoryResponse.id,
                            categoryResponse.id.hashCode(),
                            categoryResponse.name,
                            categoryResponse.coverImage,
                            categoryResponse.number,
                            categoryResponse.isActive
                        )
                    )
                } else {
                    // The lookup cannot miss after containsKey; the elvis only satisfies the
                    // nullable map type.
                    val existingCategory = existingCategories[categoryResponse.id] ?: return@forEach

                    // number is not compared, so a change in it alone is not written.
                    if (categoryResponse.isActive != existingCategory.isActive ||
                        categoryResponse.coverImage != existingCategory.coverImage ||
                        categoryResponse.name != existingCategory.name
                    ) {
                        newCategories.add(
                            Category(
                                categoryResponse.id,
                                categoryResponse.id.hashCode(),
                                categoryResponse.name,
                                categoryResponse.coverImage,
                                categoryResponse.number,
                                categoryResponse.isActive
                            )
                        )
                    }
                }
            }

            // Unchanged categories are left out, so an empty list here means there is nothing to
            // write.
            viewModel.repository.insertCategories(newCategories)

            viewModel.preferences.prefs.edit {
                putInt("key_category_version", categoryVersion)
            }

            val endTime = System.currentTimeMillis()
            val elapsedTime = endTime - startTime

            "updateCategories - time: $elapsedTime".logd()
        } catch (e: Exception) {
            loge("loadCategories", e)
        }
    }
}
