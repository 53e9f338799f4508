package com.selsarex.app.wallpaper.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

/** The rounded card that holds one wallpaper of the grid. */
class ImageCardView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs)
