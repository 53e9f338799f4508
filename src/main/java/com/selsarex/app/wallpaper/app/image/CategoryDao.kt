/*
 * Runs the Category table's SQL directly on Room's database. Reads map each cursor row to a
 * Category by column name, and writes run execSQL inside runInTransaction. getCategories wraps
 * getAll in LiveData from the invalidation tracker, which runs the query again when the Category
 * table is reported changed.
 */
package com.selsarex.app.wallpaper.app.image

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.image.Category

/** The Category table's queries. */
class CategoryDao(private val db: RoomDatabase) {

    fun getAll(): List<Category> = query("SELECT * FROM Category ORDER BY order_index")

    fun getCategories(): LiveData<List<Category>> =
        db.invalidationTracker.createLiveData(arrayOf("Category"), false) { getAll() }

    fun getFirst(): Category? = query("SELECT * FROM Category ORDER BY order_index LIMIT 1").firstOrNull()

    /**
     * INSERT OR REPLACE overwrites a row with the same id, so a repeated id keeps the later
     * values. All rows are written in one transaction, so if any write fails, none of them are
     * kept.
     */
    fun insertAll(categories: List<Category>) = db.runInTransaction {
        for (category in categories) {
            write(
                "INSERT OR REPLACE INTO Category (id, order_index, name, cover_image, number, is_active) VALUES (?, ?, ?, ?, ?, ?)",
                category.id, category.orderIndex, category.name, category.coverImage, category.number, category.isActive
            )
        }
    }

    /**
     * Matches rows by id, so an id with no row changes nothing and raises no error.
     */
    fun update(category: Category) = db.runInTransaction {
        write(
            "UPDATE Category SET order_index = ?, name = ?, cover_image = ?, number = ?, is_active = ? WHERE id = ?",
            category.orderIndex, category.name, category.coverImage, category.number, category.isActive, category.id
        )
    }

    fun deleteAll() = db.runInTransaction { write("DELETE FROM Category") }

    private fun write(sql: String, vararg args: Any) {
        // SQLite has no boolean type, so true and false are bound as 1 and 0. Other values are
        // bound as they are.
        db.openHelper.writableDatabase.execSQL(sql, args.map { if (it is Boolean) (if (it) 1 else 0) else it }.toTypedArray())
    }

    private fun query(sql: String): List<Category> = db.query(sql, null).use { cursor ->
        val categories = ArrayList<Category>(cursor.count)
        // Rows arrive sorted by order_index. An empty table gives an empty list, so getFirst
        // returns null.
        while (cursor.moveToNext()) categories.add(cursor.toCategory())
        categories
    }

    private fun Cursor.toCategory() = Category(
        getString(getColumnIndexOrThrow("id")),
        getInt(getColumnIndexOrThrow("order_index")),
        getString(getColumnIndexOrThrow("name")),
        getString(getColumnIndexOrThrow("cover_image")),
        getInt(getColumnIndexOrThrow("number")),
        getInt(getColumnIndexOrThrow("is_active")) != 0
    )
}
