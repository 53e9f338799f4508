/*
 * Binds a diffed list of ImageEntity items into image cards. Each card shows a Glide-loaded
 * picture reported to an ImageLoadListener, a checkbox and foreground tint in selection mode, and
 * an mm:ss badge when the entry has a positive duration. Each image also gets a transition name
 * built from the entity id. onCreateViewHolder inflates the card and resolves five child views,
 * throwing with the resource name of the first missing one. The item view's tag keeps the last
 * bound id, so a new image request is issued only when a holder switches entries. selectionMode
 * and selectedMap are set by callers and apply on the next bind.
 */
package adapter

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Priority
import com.google.android.material.textview.MaterialTextView
import com.selsarex.app.wallpaper.myheroacademia.R
import com.selsarex.app.wallpaper.views.ImageCardView
import databinding.ItemImageBinding
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import app.image.ImageEntity
import app.wallpaper.adapter.ImageLoadListener
import app.wallpaper.adapter.ImageViewHolder
import app.wallpaper.adapter.CardClickListener as ItemListener
import java.util.concurrent.TimeUnit

class ImageAdapter(val listener: ItemListener) : ListAdapter<ImageEntity, RecyclerView.ViewHolder>(ImageEntity.DiffCallback()) {

    var selectionMode = false
    var selectedMap: HashMap<String, Boolean>? = null

    /**
     * Returns null for a negative position or one at or past itemCount instead of calling getItem.
     * For example, position 5 in a five-item list gives null.
     */
    fun getItemOrNull(position: Int): ImageEntity? {
        return if (position >= 0 && position < itemCount) {
            getItem(position)
        } else null

    }

    fun isSelected(position: Int): Boolean {
        // Unlike getItemOrNull, this path does not check bounds, so position must be valid. A null
        // selectedMap and an id absent from it both read as unselected.
        val imageEntity = getItem(position) ?: return false
        return selectedMap?.get(imageEntity.id) ?: false
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ImageViewHolder
        val imageEntity = getItem(position)
        val selectionMode = this@ImageAdapter.selectionMode
        val isSelected = isSelected(position)

        // A null item leaves the holder's views as they were last bound.
        if (imageEntity != null) {
            if (holder.itemView.tag != imageEntity.id) {
                // The image view's tag is cleared and the Lottie view is shown before each new
                // request. The request's listener receives this holder and entity.
                holder.binding.image.tag = null
                holder.binding.lottieView.setVisibility(View.VISIBLE)
                // thumbnail(0.5F) also loads the same URL at half size, which is shown until the
                // full bitmap is ready.
                val requestBuilder = Glide.with(holder.binding.image).asBitmap().load(imageEntity.url).thumbnail(0.5F)
                val colorDrawable = ColorDrawable(ContextCompat.getColor(holder.itemView.context, R.color.placeholder))
                val options = BitmapTransitionOptions()
                options.crossFade(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build())
                requestBuilder.placeholder(colorDrawable).transition(options).priority(Priority.HIGH).listener(ImageLoadListener(holder, imageEntity)).into(holder.binding.image)
            }
            if (!selectionMode) {
                holder.binding.checkbox.setVisibility(View.GONE)
                // Removing the foreground drops any selection tint left on a recycled holder.
                holder.binding.image.setForeground(null)
            } else {
                holder.binding.checkbox.setVisibility(View.VISIBLE)
                holder.binding.image.setForeground(ColorDrawable(ContextCompat.getColor(holder.itemView.context, R.color.bg_cover_item)))
                if (isSelected) {
                    holder.binding.checkbox.setImageResource(R.drawable.ic_checkbox_selected)
                } else {
                    holder.binding.checkbox.setImageResource(R.drawable.ic_checkbox_unselected)
                }
            }

            if (imageEntity.duration > 0) {
                holder.binding.durationLayout.setVisibility(View.VISIBLE)
                // Minutes are total minutes and seconds are the remainder. For example, 125000 ms
                // gives 2 and 125 % 60 = 5, shown as 02:05; a value over 99 minutes prints with
                // more digits.
                holder.binding.duration.text = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(imageEntity.duration), TimeUnit.MILLISECONDS.toSeconds(imageEntity.duration) % 60)
            } else {
                holder.binding.durationLayout.setVisibility(View.GONE)
            }

            holder.itemView.setTag(imageEntity.id)
            // Built from the entity id, so each image has its own name for shared-element
            // transitions.
            holder.binding.image.setTransitionName("transition_name_${imageEntity.id}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
        // The id is recorded before each lookup so a missing view can be named in the error
        var missingId = R.id.checkbox
        val checkbox = view.findViewById<View>(R.id.checkbox) as AppCompatImageView?
        if (checkbox != null) {
            missingId = R.id.duration
            val duration = view.findViewById<View>(R.id.duration) as MaterialTextView?
            if (duration != null) {
                missingId = R.id.duration_layout
                val durationLayout = view.findViewById<View>(R.id.duration_layout) as LinearLayoutCompat?
                if (durationLayout != null) {
                    missingId = R.id.image
                    val image = view.findViewById<View>(R.id.image) as AppCompatImageView?
                    if (image != null) {
                        missingId = R.id.lottie_view
                        val lottieView = view.findViewById<View>(R.id.lottie_view) as LottieAnimationView?
                        if (lottieView != null) {
                            return ImageViewHolder(listener, ItemImageBinding(view as ImageCardView, checkbox, duration, durationLayout, image, lottieView))
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then names that view, for example
        // R.id.lottie_view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
