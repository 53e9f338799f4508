package app.image

import android.content.Context
import com.selsarex.app.wallpaper.db.AppDatabase

/** The app's access to its database, shared by the view models and workers. */
class ImageRepository private constructor(context: Context) {

    val database: AppDatabase = AppDatabase.getInstance(context)

    fun insertCategories(categories: List<Category>) = database.categoryDao().insertAll(categories)

    /** Writes the three lists in one transaction (ImageDao.replace). */
    fun insertImages(insert: List<ImageEntity>, update: List<ImageEntity>, delete: List<ImageEntity>) =
        database.imageDao().replace(insert, update, delete)

    fun getFirstCategory(): Category? = database.categoryDao().getFirst()

    /** Writes the category back, which also tells the category observers to query again. */
    fun updateCategory(category: Category) = database.categoryDao().update(category)

    companion object {
        @Volatile
        private var instance: ImageRepository? = null

        fun getInstance(context: Context): ImageRepository = instance ?: synchronized(this) {
            instance ?: ImageRepository(context.applicationContext).also { instance = it }
        }
    }
}
