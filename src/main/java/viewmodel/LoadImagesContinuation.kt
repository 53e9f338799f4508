/*
 * Synchronises the local image table with the server's image lists, one list per content key. For
 * each key, the version stored in preferences decides whether the list is read from a cached JSON
 * file or fetched from the API and cached. Every response becomes an ImageEntity that is sorted
 * into an insert or update list, and matched local entities are removed from a working map.
 * Whatever stays unmatched is deleted unless it is a favourite or downloaded. The three lists then
 * go to the repository in one call, and only after that call are the new versions saved.
 */
package viewmodel

import android.app.Application
import app.api.ApiClient
import app.api.ApiService
import app.image.DatabaseState
import app.image.ImageEntity
import app.storage.FileStorage
import app.wallpaper.model.ImageResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Response
import logging.loge

/**
 * The whole sync is skipped while the database initialises; the caller gets no signal besides the
 * log.
 */
internal suspend fun MainViewModel.loadImages(contentVersions: HashMap<String, Int>) {
    if (DatabaseState.isInitializing) {
        loge("loadImages - isDatabaseInitializing")
        return
    }
    try {
        val application: Application = getApplication<Application>()

        // get all images is local
        val allLocalMap: HashMap<String, ImageEntity> = HashMap()
        // Keyed by id so each response can be matched directly; matched entries are removed later,
        // leaving only those that no response list contains.
        val allLocalImages: List<ImageEntity> = repository.database.imageDao().all
        for (imageEntity in allLocalImages) {
            allLocalMap.put(imageEntity.id, imageEntity)
        }

        // split all network images to three parts: insert / update / delete
        val insertImageList: MutableList<ImageEntity> = ArrayList()
        val updateImageList: MutableList<ImageEntity> = ArrayList()
        val deleteImageList: MutableList<ImageEntity> = ArrayList()
        // All keys are processed against the one shared map, so removals made for earlier keys
        // carry over to later ones.
        for ((key, version) in contentVersions.entries) {
            // get current version
            val currentVersion: Int = preferences.getIntByKey(key)

            // get image responses
            val imageResponseList: MutableList<ImageResponse?>?
            if (version <= currentVersion) {
                // load images from local
                val json: String = FileStorage.read(application, key)
                // Cached path: taken when the server version is not newer, e.g. server 3 with
                // stored 3; server 4 with stored 3 fetches instead. The TypeToken subclass gives
                // Gson the generic list type at runtime.
                val type: Type = ImageListTypeToken().type
                imageResponseList = Gson().fromJson(json, type)
            } else {
                // load images from network
                ApiClient.init()
                val call: Call<MutableList<ImageResponse?>?> =
                    ApiClient.get().create(ApiService::class.java).getImages(key)
                val response: Response<MutableList<ImageResponse?>?> = call.execute()
                imageResponseList = response.body()
                // Only a non-null body is cached, so a failed fetch leaves the previous file in
                // place.
                imageResponseList?.let { FileStorage.write(application, key, Gson().toJson(it)) }
            }
            // A null list for any key returns before the repository call and before any version is
            // saved, so stored versions stay as they were.
            if (imageResponseList == null) {
                loge("loadImages - imageResponse is null")
                return
            }

            // iterate through all image responses
            for (imageResponse in imageResponseList.filterNotNull()) {
                // create image entity
                val imageEntity: ImageEntity = ImageEntity(
                    0,
                    imageResponse.name,
                    imageResponse.categoryName,
                    imageResponse.path,
                    imageResponse.videoName ?: "",
                    imageResponse.duration,
                    imageResponse.isActive,
                    false,
                    -1L,
                    false,
                    -1L,
                    null,
                    imageResponse.dateCreated
                )

                // A match whose category or date differs goes to the update list; either way the
                // match is taken out of the map so it is not deleted.
                if (allLocalMap.containsKey(imageEntity.id)) {
                    val localImageEntity: ImageEntity? =
                        allLocalMap.get(imageEntity.id)
                    if (localImageEntity == null) {
                        continue
                    }
                    // update
                    if (imageEntity.categoryId != localImageEntity.categoryId ||
                        imageEntity.dateAdded != localImageEntity.dateAdded
                    ) {
                        updateImageList.add(imageEntity)
                    }
                    allLocalMap.remove(imageEntity.id)
                } else {
                    // insert
                    insertImageList.add(imageEntity)
                }
            }
        }

        // delete
        for (imageEntity in allLocalMap.values) {
            // Favourites and downloaded images are kept even when no response lists them.
            if (!imageEntity.isFavourite && !imageEntity.isDownloaded) {
                deleteImageList.add(imageEntity)
            }
        }
        // Inserts, updates and deletes are handed over in one call; if it throws, the catch skips
        // the version writes, so the newer versions still count as unapplied next time.
        repository.insertImages(insertImageList, updateImageList, deleteImageList)

        // set current version
        for (contentVersion in contentVersions.entries) {
            // Written last, so a stored version is only updated after its list has been applied.
            preferences.putInt(contentVersion.key, contentVersion.value)
        }
    } catch (e: Exception) {
        // Any failure, including network or JSON errors, is only logged.
        loge("loadImages", e)
    }
}

/**
 * The anonymous-subclass form lets TypeToken capture the List<ImageResponse> type that erasure
 * would otherwise hide.
 */
internal class ImageListTypeToken : TypeToken<List<ImageResponse>>()
