/*
 * Holds one category card's binding and sends taps on its root card to a CategoryClickListener
 * built with this holder.
 */
package app.wallpaper.adapter

import androidx.recyclerview.widget.RecyclerView
import com.selsarex.app.wallpaper.views.CategoryCardView
import databinding.CategoryItemBinding
import preview.CategoryClickListener

class CategoryViewHolder(val listener: CardClickListener, val binding: CategoryItemBinding) :
    RecyclerView.ViewHolder(binding.root) {


    init {
        (binding.root as CategoryCardView).setOnClickListener(CategoryClickListener(this))
    }
}
