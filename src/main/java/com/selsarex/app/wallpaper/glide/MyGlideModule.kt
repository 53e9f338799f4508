/*
 * Sets app-wide Glide defaults: only error-level logging, ImageDecoder-based bitmap decoding, and
 * default request options that every load starts from. Those options let Glide choose the disk
 * caching per source, prefer 16-bit RGB_565 decoding and give each load a 60-second timeout.
 */
package com.selsarex.app.wallpaper.glide

import android.content.Context
import android.util.Log
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

@GlideModule
class MyGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setLogLevel(Log.ERROR)

        // Glide applies this only on API 29 and above
        builder.setImageDecoderEnabledForBitmaps(true)

        builder.setDefaultRequestOptions(createRequestOptions())
    }

    companion object {
        private fun createRequestOptions(): RequestOptions {
            return RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .format(DecodeFormat.PREFER_RGB_565)
                .timeout(60000)
        }
    }
}
