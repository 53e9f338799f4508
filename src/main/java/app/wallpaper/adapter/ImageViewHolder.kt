/*
 * Holds one image card's binding. Taps go to a CategoryClickListener and long presses to an
 * ImageLongClickListener, each built with this holder.
 */
package app.wallpaper.adapter

import androidx.recyclerview.widget.RecyclerView
import com.selsarex.app.wallpaper.views.ImageCardView
import databinding.ItemImageBinding
import preview.CategoryClickListener

class ImageViewHolder(val listener: CardClickListener, val binding: ItemImageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        val root = binding.root as ImageCardView
        root.setOnClickListener(CategoryClickListener(this))
        root.setOnLongClickListener(ImageLongClickListener(this))

    }
}
