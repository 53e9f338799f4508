package app.wallpaper.adapter

import android.view.View

/** A long press on a grid card goes to the holder's listener with the card's position. */
class ImageLongClickListener(private val holder: ImageViewHolder) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // The position is read at press time. It can be NO_POSITION (-1) while an adapter update
        // is pending.
        holder.listener.onItemLongClick(view, holder.adapterPosition)
        return true
    }
}
