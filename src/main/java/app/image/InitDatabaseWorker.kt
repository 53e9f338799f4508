/*
 * Fills the wallpaper database from bundled JSON. invoke sets DatabaseState.isInitializing, turns
 * the categories file into Category rows, then turns every file listed in ImageFiles.indexes into
 * ImageEntity rows, and inserts each batch through ImageRepository. The two stages sit in separate
 * try blocks, so a failed category load is logged and images still load. Unlike
 * MigrateUpdateWorker, this worker sets the flag without checking it first.
 */
package app.image

import android.content.Context
import app.wallpaper.model.CategoryResponse
import app.wallpaper.model.ImageResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import loader.JsonLoader
import logging.ErrorLogger
import diagnostics.CallerStackHelper
import java.lang.reflect.Type

internal class InitDatabaseWorker(private val context: Context) {
    
    /**
     * Subclassing TypeToken keeps the generic List element type at runtime, which Gson needs to
     * build a typed list.
     */
    class InitCategoriesToken : TypeToken<List<CategoryResponse>>()
    class InitImagesToken : TypeToken<List<ImageResponse>>()
    
    operator fun invoke() {
        // 设置初始化状态
        DatabaseState.isInitializing = true
        val startTime = System.currentTimeMillis()
        
        val wallpaperRepo = ImageRepository.getInstance(context)
        
        // Category
        try {
            val categoriesJson = JsonLoader.load(context, "categories")
            val type: Type = InitCategoriesToken().type
            val categoryJsonList: List<CategoryResponse> = Gson().fromJson(categoriesJson, type)
            
            val categories: MutableList<Category> = mutableListOf()
            for (categoryJson in categoryJsonList) {
                categories.add(
                    Category(
                        id = categoryJson.id,
                        orderIndex = categoryJson.id.hashCode(),
                        coverImage = categoryJson.coverImage,
                        number = categoryJson.number,
                        name = categoryJson.name,
                        isActive = categoryJson.isActive
                    )
                )
            }
            wallpaperRepo.insertCategories(categories)
        } catch (e: Exception) {
            // The logged source is the class name of entry 2 of the captured stack, cut to the
            // part after the last dot, or the text "null" when that name is null.
            val stack = CallerStackHelper.getStackTrace()[2].className
            ErrorLogger.logException(
                "WALL_myheroacademia3#",
                stack?.substringAfterLast(".") ?: "null",
                "initDatabase - categories",
                e
            )
        }
        
        // Images
        try {
            val images: MutableList<ImageEntity> = mutableListOf()
            // Rows from all files are gathered into one list and inserted in a single call after
            // the loop.
            for ((file, _) in ImageFiles.indexes) {
                // A file whose load gives null is skipped, so the remaining files still load.
                val imagesJson = JsonLoader.load(context, file) ?: continue
                val imageJsonList: List<ImageResponse> = Gson().fromJson(
                    imagesJson,
                    InitImagesToken().type
                )
                for (imageJson in imageJsonList) {
                    // New rows start with no user state: not favourite, not downloaded, both times
                    // -1 and no media URI. A null videoName is stored as an empty string.
                    images.add(
                        ImageEntity(
                            id = imageJson.name,
                            categoryId = imageJson.categoryName,
                            path = imageJson.path,
                            videoName = imageJson.videoName ?: "",
                            duration = imageJson.duration,
                            isActive = imageJson.isActive,
                            isFavourite = false,
                            favouriteTime = -1,
                            isDownloaded = false,
                            downloadedTime = -1,
                            mediaUri = null,
                            dateAdded = imageJson.dateCreated
                        )
                    )
                }
            }
            wallpaperRepo.insertImages(images, ArrayList(), ArrayList())
            // Each entry's index is saved under its name only after the insert returns, so a
            // throwing insert leaves these values unwritten.
            for ((name, index) in ImageFiles.indexes) {
                WallpaperPrefs.getInstance(context).putInt(name, index)
            }
            
            // update category
            val category = wallpaperRepo.getFirstCategory()
            if (category != null) {
                wallpaperRepo.updateCategory(category)
            }
        } catch (e: Exception) {
            val className = CallerStackHelper.getStackTrace()[2].className
            ErrorLogger.logException(
                "WALL_myheroacademia3#",
                className?.substringAfterLast(".") ?: "null",
                "initDatabase - images",
                e
            )
        }
        
        // 设置初始化完成状态
        DatabaseState.isInitializing = false
        // 计算耗时
        val endTime = System.currentTimeMillis()
        /**
         * duration is the run time in milliseconds from the flag being set to it being cleared.
         */
        val duration = endTime - startTime
    }
}
