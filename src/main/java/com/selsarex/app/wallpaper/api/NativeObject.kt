/*
 * Loads native-lib on first access and exposes the three strings it returns.
 */
package com.selsarex.app.wallpaper.api

object NativeObject {
    init {
        System.loadLibrary("native-lib")
    }

    external fun baseUrl(): String

    external fun key(): String

    external fun initVector(): String
}
