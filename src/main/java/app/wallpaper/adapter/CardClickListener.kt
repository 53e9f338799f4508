package app.wallpaper.adapter

import android.view.View

/**
 * Both callbacks take the clicked view plus the position of the card.
 */
interface CardClickListener {

    fun onItemClick(view: View, position: Int)
    fun onItemLongClick(view: View, position: Int)
}
