package app.api

import com.selsarex.app.wallpaper.api.NativeObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The Retrofit client over NativeObject's base URL, made once on the first init(). */
object ApiClient {

    @Volatile
    private var retrofit: Retrofit? = null

    @Synchronized
    fun init() {
        // This check runs under the lock, so concurrent first calls build only one Retrofit.
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(NativeObject.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    }

    /**
     * Throws NullPointerException until init() has run once.
     */
    fun get(): Retrofit = retrofit!!
}
