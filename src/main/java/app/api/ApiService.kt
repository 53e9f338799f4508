/*
 * Declares the server's endpoints as Retrofit calls: the config, the categories, one image list
 * per key (all JSON files under v3) and a streamed download, where @Url replaces the base URL.
 * Each Call runs only when the caller executes or enqueues it.
 */
package app.api

import app.wallpaper.model.CategoryResponse
import app.wallpaper.model.ConfigResponse
import app.wallpaper.model.ImageResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The wallpaper server's endpoints, relative to NativeObject's base URL. */
interface ApiService {

    @GET("v3/config.json")
    fun getConfig(): Call<ConfigResponse>

    @GET("v3/categories.json")
    fun getCategories(): Call<List<CategoryResponse>>

    @GET("v3/images/{key}.json")
    fun getImages(@Path("key") key: String): Call<MutableList<ImageResponse?>?>

    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>
}
