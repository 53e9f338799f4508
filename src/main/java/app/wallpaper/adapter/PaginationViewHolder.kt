/*
 * Passes pagination clicks to an optional listener and logs any failure instead of throwing.
 */
package app.wallpaper.adapter

import adapter.WallpaperAdapter.PaginationListener
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selsarex.app.wallpaper.myheroacademia.R
import logging.ErrorLogger
import diagnostics.CallerStackHelper
import pagination.PaginationBinding

class PaginationViewHolder(val listener: PaginationListener?, val binding: PaginationBinding) :
    View.OnClickListener, RecyclerView.ViewHolder(binding.root) {


    val numberSize =
        itemView.resources.getDimensionPixelSize(R.dimen.pagination_number_size)

    override fun onClick(view: View?) {
        try{
            // The view's tag must be the page index as an Int, or the cast throws.
            var index = view?.tag as Int
            listener?.onPaginationClick(index)
        }catch(e: Exception){
            // Frame 2 is taken as the caller, and only its class name after the last dot is
            // logged.
            val className = CallerStackHelper.getStackTrace()[2].className
            ErrorLogger.logException(
                "WALL_myheroacademia3#",
                if (className == null) "null" else className.substring(className.lastIndexOf(".") + 1), "onClick", e
            )
        }
    }
}
