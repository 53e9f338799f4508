/*
 * Paging values, plus a DiffUtil callback that compares them during list updates.
 */
package app.wallpaper.model

import androidx.recyclerview.widget.DiffUtil

data class Paging(val start: Int, val count: Int, val itemSize: Int, val max: Int) {
    class PagingDiffCallback : DiffUtil.ItemCallback<Paging>() {
        // There is only one paging item at a time
        override fun areItemsTheSame(oldItem: Paging, newItem: Paging): Boolean {
            // Always true, so DiffUtil treats any change as an update to the same item rather than
            // a removal and insertion.
            return true
        }

        override fun areContentsTheSame(oldItem: Paging, newItem: Paging): Boolean {
            return oldItem == newItem
        }
    }
}
