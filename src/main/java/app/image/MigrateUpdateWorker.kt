/*
 * Rebuilds the database from the bundled JSON while keeping user state on images. invoke logs an
 * error and returns at once if DatabaseState.isInitializing is set. Otherwise it sets the flag,
 * reloads categories when migrateCategories is true, reloads images when migrateImages is true,
 * and clears the flag at the end. The category reload deletes all categories and inserts the
 * parsed list. The image reload copies favourite and download fields from existing rows with the
 * same id, then replaces the table in one Room transaction. After an image reload, each file's
 * index is saved to WallpaperPrefs and the first category is written back.
 */
package app.image

import android.content.Context
import android.util.Log
import app.wallpaper.model.CategoryResponse
import app.wallpaper.model.ImageResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import loader.JsonLoader
import logging.ErrorLogger
import diagnostics.CallerStackHelper
import java.lang.reflect.Type

internal class MigrateUpdateWorker(
    private val context: Context,
    private val migrateCategories: Boolean,
    private val migrateImages: Boolean,
    private val clearImages: Boolean
) {
    
    class MigrateUpdateCategoriesToken : TypeToken<List<CategoryResponse>>()
    class MigrateUpdateImagesToken : TypeToken<List<ImageResponse>>()
    
    operator fun invoke() {
        /**
         * While InitDatabaseWorker or another migration has the shared flag set, this run does
         * nothing.
         */
        if (DatabaseState.isInitializing) {
            val className = CallerStackHelper.getStackTrace()[2].className
            // The log tag is the fixed prefix plus the simple class name taken from entry 2 of the
            // captured stack.
            Log.e("WALL_myheroacademia3#" + (className?.substringAfterLast(".") ?: "null"), "migrateUpdate - isDatabaseInitializing")
            return
        }
        
        // 设置初始化状态
        DatabaseState.isInitializing = true
        val startTime = System.currentTimeMillis()
        
        val wallpaperRepo = ImageRepository.getInstance(context)
        
        if (migrateCategories) {
            try {
                val categoriesJson = JsonLoader.load(context, "categories")
                val type: Type = MigrateUpdateCategoriesToken().type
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
                // The delete runs only after the whole category file has parsed, so a parse
                // failure leaves the old categories in place.
                wallpaperRepo.database.categoryDao().deleteAll()
                wallpaperRepo.insertCategories(categories)
            } catch (e: Exception) {
                val stack = CallerStackHelper.getStackTrace()[2].className
                ErrorLogger.logException(
                    "WALL_myheroacademia3#",
                    stack?.substringAfterLast(".") ?: "null",
                    "migrateUpdate - categories",
                    e
                )
            }
        }
        
        if (migrateImages) {
            // Existing rows are read before anything is deleted. associateBy keys them by id, and
            // for a duplicate id the last row wins.
            val entityMap = wallpaperRepo.database.imageDao().all.associateBy { it.id }
            
            try {
                val images: MutableList<ImageEntity> = mutableListOf()
                for ((file, _) in ImageFiles.indexes) {
                    // As in the initial load, a file that loads as null is skipped.
                    val imagesJson = JsonLoader.load(context, file) ?: continue
                    val imageJsonList: List<ImageResponse> = Gson().fromJson(
                        imagesJson,
                        MigrateUpdateImagesToken().type
                    )
                    for (imageJson in imageJsonList) {
                        // Old rows are matched on the JSON name, which is also the new row's id.
                        // For example, an old row "a" saved as favourite with favouriteTime 500
                        // yields a new "a" with isFavourite true and favouriteTime 500. A name
                        // with no old row gets false, -1 and no media URI.
                        val entity = entityMap[imageJson.name]
                        images.add(
                            ImageEntity(
                                id = imageJson.name,
                                categoryId = imageJson.categoryName,
                                path = imageJson.path,
                                videoName = imageJson.videoName ?: "",
                                duration = imageJson.duration,
                                isActive = imageJson.isActive,
                                isFavourite = entity?.isFavourite ?: false,
                                favouriteTime = entity?.favouriteTime ?: -1,
                                isDownloaded = entity?.isDownloaded ?: false,
                                downloadedTime = entity?.downloadedTime ?: -1,
                                mediaUri = entity?.mediaUri,
                                dateAdded = imageJson.dateCreated
                            )
                        )
                    }
                }
                // The old rows are deleted only after every file is parsed, and in one transaction
                // with the insert, so a failure leaves the table as it was.
                wallpaperRepo.database.runInTransaction {
                    if (clearImages) {
                        // 清除数据
                        wallpaperRepo.database.imageDao().deleteAllImages()
                    } else {
                        wallpaperRepo.database.imageDao().deleteAllImages()
                    }
                    wallpaperRepo.insertImages(images, ArrayList(), ArrayList())
                }
                // Each name's index is saved only after the transaction has completed.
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
                    "migrateUpdate - images",
                    e
                )
            }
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
