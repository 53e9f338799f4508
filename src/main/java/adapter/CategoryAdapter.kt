/*
 * Binds a diffed list of Category items into category cards. Each card shows a title, an optional
 * item count from itemCounts and a Glide-loaded thumbnail, plus a checkbox and tinted title in
 * selection mode. onCreateViewHolder inflates the card and resolves its four child views;
 * onBindViewHolder then fills them. The item view's tag keeps the last bound category id, so the
 * thumbnail is requested only when a holder switches to a different category. Callers change
 * itemCounts, selectionMode and selectedMap directly, and cards show the change only when next
 * bound.
 */
package adapter

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.google.android.material.textview.MaterialTextView
import com.selsarex.app.wallpaper.myheroacademia.R
import com.selsarex.app.wallpaper.views.CategoryCardView
import databinding.CategoryItemBinding
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import app.image.Category
import app.wallpaper.adapter.CategoryViewHolder
import app.wallpaper.adapter.CardClickListener as ItemListener

class CategoryAdapter(val listener: ItemListener) : ListAdapter<Category, RecyclerView.ViewHolder>(Category.DiffCallback()) {
    /**
     * Counts keyed by category id; a category missing from the map gets its count label hidden
     * rather than shown as zero.
     */
    val itemCounts: HashMap<String, Int> = HashMap()
    var selectionMode = false
    /**
     * Selection state keyed by category id; while the map is null, isSelected reports false for
     * every position.
     */
    var selectedMap: HashMap<String, Boolean>? = null

    fun isSelected(position: Int): Boolean {
        val category = getItem(position) ?: return false
        return selectedMap?.get(category.id) ?: false
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as CategoryViewHolder
        val category = getItem(position)
        val itemCounts = this@CategoryAdapter.itemCounts
        val selectionMode = this@CategoryAdapter.selectionMode
        val isSelected = isSelected(position)
        holder.binding.title.text = category.name
        if (itemCounts.containsKey(category.id)) {
            holder.binding.count.setVisibility(View.VISIBLE)
            holder.binding.count.setText(holder.binding.count.resources.getString(R.string.category_item_count, itemCounts[category.id] ?: 0))
        } else {
            holder.binding.count.setVisibility(View.GONE)
        }

        // The thumbnail is loaded only when this holder last showed a different category id, so a
        // rebind of the same category keeps its image and starts no new request.
        if (holder.itemView.tag != category.id) {
            val requestBuilder = Glide.with(holder.binding.image).asBitmap().load(category.thumbnail)
            val colorDrawable = ColorDrawable(ContextCompat.getColor(holder.itemView.context, R.color.placeholder))
            val transitionOptions = BitmapTransitionOptions()
            // The bitmap fades in over 300 ms, and with cross-fading off the placeholder is not
            // faded out underneath it.
            transitionOptions.crossFade(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build())
            requestBuilder.placeholder(colorDrawable).transition(transitionOptions).priority(Priority.HIGH).into(holder.binding.image)
        }
        if (!selectionMode) {
            holder.binding.checkbox.setVisibility(View.GONE)
            // Clearing the background matters for recycled holders, which may still carry the
            // cover tint from selection mode.
            holder.binding.title.setBackground(null)
        } else {
            holder.binding.checkbox.setVisibility(View.VISIBLE)
            holder.binding.title.setBackground(ColorDrawable(ContextCompat.getColor(holder.itemView.context, R.color.bg_cover_item)))
            if (isSelected) {
                holder.binding.checkbox.setImageResource(R.drawable.ic_checkbox_selected)
            } else {
                holder.binding.checkbox.setImageResource(R.drawable.ic_checkbox_unselected)
            }
        }

        // Written after binding so that the tag check above compares against it on this holder's
        // next bind.
        holder.itemView.setTag(category.id)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false)
        // The id is recorded before each lookup so a missing view can be named in the error
        var missingId = R.id.checkbox
        val checkbox = view.findViewById<View>(R.id.checkbox) as AppCompatImageView?
        if (checkbox != null) {
            missingId = R.id.count
            val count = view.findViewById<View>(R.id.count) as MaterialTextView?
            if (count != null) {
                missingId = R.id.image
                val image = view.findViewById<View>(R.id.image) as AppCompatImageView?
                if (image != null) {
                    missingId = com.unity3d.ads.R.id.title
                    val title = view.findViewById<View>(com.unity3d.ads.R.id.title) as MaterialTextView?
                    if (title != null) {
                        return CategoryViewHolder(listener, CategoryItemBinding(view as CategoryCardView, checkbox, count, image, title))
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; for example, a layout without the
        // count view reports the resource name of R.id.count.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
