package com.selsarex.app.wallpaper.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat

/** An empty strip that takes the height of the navigation bar (e3.CallbackDispatcher type 19 sizes it from the window insets). */
class EmptyNavigationView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    init {
        // Registered at construction, before the view is attached and receives its first insets.
        ViewCompat.setOnApplyWindowInsetsListener(this, e3.CallbackDispatcher(this))
    }
}
