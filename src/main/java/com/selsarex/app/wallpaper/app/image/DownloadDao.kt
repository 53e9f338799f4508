/*
 * Reads and writes AutoWallpaper rows with raw SQL on Room's database. Each query filters by type,
 * and each cursor row is mapped to an entity by column name.
 */
package com.selsarex.app.wallpaper.app.image

import androidx.room.RoomDatabase
import app.image.AutoWallpaperEntity

/** The AutoWallpaper table's queries: the images and categories that the wallpaper changer picks from. */
class DownloadDao(private val db: RoomDatabase) {

    fun getByType(type: Int): List<AutoWallpaperEntity> = query("SELECT * FROM AutoWallpaper WHERE type = ?", type)

    /** One entry of the type at random, or null when there is none. */
    fun getLinkByType(type: Int): AutoWallpaperEntity? =
        query("SELECT * FROM AutoWallpaper WHERE type = ? ORDER BY RANDOM() LIMIT 1", type).firstOrNull()

    fun insert(entity: AutoWallpaperEntity) = db.runInTransaction {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next autoincrement id. Any
        // other id is stored as given and fails if a row already has it.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO AutoWallpaper (id, type, image_id) VALUES (nullif(?, 0), ?, ?)",
            arrayOf(entity.id, entity.type, entity.imageId)
        )
    }

    /**
     * Removes every row with this type and image, including duplicates from repeated inserts.
     */
    fun deleteByTypeAndImage(type: Int, imageId: String) = db.runInTransaction {
        db.openHelper.writableDatabase.execSQL("DELETE FROM AutoWallpaper WHERE type = ? AND image_id = ?", arrayOf(type, imageId))
    }

    /**
     * type is the only bind argument, so every SQL string passed here must hold exactly one
     * placeholder.
     */
    private fun query(sql: String, type: Int): List<AutoWallpaperEntity> = db.query(sql, arrayOf(type)).use { cursor ->
        val entities = ArrayList<AutoWallpaperEntity>(cursor.count)
        while (cursor.moveToNext()) {
            entities.add(
                AutoWallpaperEntity(
                    cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("type")),
                    cursor.getString(cursor.getColumnIndexOrThrow("image_id"))
                )
            )
        }
        entities
    }
}
