package com.selsarex.app.wallpaper

import android.app.Application
import android.content.Context

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: MainApplication

        fun appContext(): Context = instance.applicationContext
    }
}
