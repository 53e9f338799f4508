package app.image

import android.content.Context
import androidx.lifecycle.LiveData
import com.selsarex.app.wallpaper.db.AppDatabase

/** The app's access to its database, shared by the view models and workers. */
class ImageRepository private constructor(context: Context) {

    val database: AppDatabase = AppDatabase.getInstance(context)

    private val preferences = WallpaperPrefs.getInstance(context)

    fun insertCategories(categories: List<Category>) = database.categoryDao().insertAll(categories)

    /** Writes the three lists in one transaction (ImageDao.replace). */
    fun insertImages(insert: List<ImageEntity>, update: List<ImageEntity>, delete: List<ImageEntity>) =
        database.imageDao().replace(insert, update, delete)

    /**
     * Nullable, so callers must handle the case with no category.
     */
    fun getFirstCategory(): Category? = database.categoryDao().getFirst()

    /** Writes the category back, which also tells the category observers to query again. */
    fun updateCategory(category: Category) = database.categoryDao().update(category)

    fun getFavoriteImages(): LiveData<List<ImageEntity>> = database.imageDao().favouriteImages

    /**
     * Like the favourites, this is a LiveData that callers observe rather than read once.
     */
    fun getDownloadedImages(): LiveData<List<ImageEntity>> = database.imageDao().downloadedImages

    /** The category's images that the stored image time shows. */
    fun getItemCountByCategoryId(categoryId: String): Int =
        database.imageDao().getImageCountForCategoryPrior(categoryId, preferences.getImageTime())

    /** Newest first: of one category, or of all when categoryId is empty. */
    fun getImagesByCategory(categoryId: String, offset: Int, limit: Int): LiveData<List<ImageEntity>> =
        if (categoryId.isEmpty()) database.imageDao().getImagesPriorToStartDateOffset(preferences.getImageTime(), offset, limit)
        else database.imageDao().getImagesForCategoryPriorToStartDateOffset(categoryId, preferences.getImageTime(), offset, limit)

    /**
     * Stamps the current time whether the image is being marked or unmarked.
     */
    fun updateDownloaded(id: String, downloaded: Boolean) =
        database.imageDao().updateDownloaded(id, downloaded, System.currentTimeMillis())

    fun updateUri(id: String, uri: String?) = database.imageDao().updateMediaUri(id, uri)

    companion object {
        @Volatile
        private var instance: ImageRepository? = null

        // The volatile read skips the lock once an instance is set. The second check stops two
        // racing threads from each making one.
        fun getInstance(context: Context): ImageRepository = instance ?: synchronized(this) {
            // Only the application context is kept, so no Activity outlives its screen through
            // this singleton.
            instance ?: ImageRepository(context.applicationContext).also { instance = it }
        }
    }
}
