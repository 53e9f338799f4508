package com.selsarex.app.wallpaper.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

/** The rounded card that holds one category of the list. */
class CategoryCardView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs)
