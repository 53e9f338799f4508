package app.wallpaper.model

import androidx.recyclerview.widget.o_2

data class Paging(val start: Int, val count: Int, val itemSize: Int, val max: Int) {
    class PagingDiffCallback : o_2.e_2<Paging>() {
        // There is only one paging item at a time
        override fun a(oldItem: Paging, newItem: Paging): Boolean {
            return true
        }

        /**
         * Content is compared across all four fields through data class equality.
         */
        override fun b(oldItem: Paging, newItem: Paging): Boolean {
            return oldItem == newItem
        }
    }
}
