/*
 * Shows the page bar as groups of tappable page numbers and marks the current page. Each Paging
 * item covers pages start + 1 through start + count, so start 10 with count 5 shows 11 to 15.
 * Every number view stores its page as its tag and uses the holder, which is built with the
 * listener, as its click handler. currentPage is read only while binding, so a change to it shows
 * after the groups are bound again.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.wallpaper.adapter.PaginationViewHolder
import app.wallpaper.model.Paging
import com.google.android.material.textview.MaterialTextView
import pagination.PaginationBinding

/** The page bar's pages: each shows the page numbers of one Paging group, the current page selected. */
class WallpaperAdapter(private val listener: PaginationListener?) :
    ListAdapter<Paging, PaginationViewHolder>(Paging.PagingDiffCallback()) {

    /** 1-based. */
    var currentPage = 1

    interface PaginationListener {
        fun onPaginationClick(page: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaginationViewHolder =
        PaginationViewHolder(listener, PaginationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PaginationViewHolder, position: Int) {
        val paging = getItem(position)
        // Holders are reused, so the numbers of the group a holder showed before are removed
        // first.
        holder.binding.root.removeAllViews()
        // A count of 0 makes this range empty, so the group is left with no numbers.
        for (page in paging.start + 1..paging.start + paging.count) {
            holder.binding.root.addView(MaterialTextView(holder.itemView.context).apply {
                text = page.toString()
                tag = page
                gravity = android.view.Gravity.CENTER
                isSelected = page == currentPage
                setTypeface(null, if (isSelected) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
                setOnClickListener(holder)
            }, ViewGroup.LayoutParams(holder.numberSize, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }
}
