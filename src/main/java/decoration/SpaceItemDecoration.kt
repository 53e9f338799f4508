package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selsarex.app.wallpaper.myheroacademia.R

/**
 * Supplies RecyclerView item margins from dimension resources picked once at construction. In
 * init, layoutType 1 reads image dimensions and any other value reads category dimensions, with
 * the action bar height going into verticalSpace for type 1 and into topSpace otherwise.
 * getItemOffsets branches differently: type 0 gives side and bottom margins plus extra top on the
 * first item, and every other type gives uniform margins plus extra top on the first three
 * positions.
 */
class SpaceItemDecoration(context: Context,
                          hasActionBar: Boolean,
                          val layoutType: Int) :
    RecyclerView.ItemDecoration() {

    val topSpace: Int
    val verticalSpace: Int
    val horizontalSpace: Int

    init {
        if (layoutType != 1) {
            horizontalSpace = context.resources.getDimensionPixelSize(R.dimen.category_space_horizontal)
            verticalSpace = context.resources.getDimensionPixelSize(R.dimen.category_space_vertical)
            topSpace = if (hasActionBar) context.resources.getDimensionPixelSize(R.dimen.main_action_bar_height) else 0
        } else {
            horizontalSpace = context.resources.getDimensionPixelSize(R.dimen.image_space)
            verticalSpace = if (hasActionBar) context.resources.getDimensionPixelSize(R.dimen.main_action_bar_height) else 0
            topSpace = context.resources.getDimensionPixelSize(R.dimen.image_space_top)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        when (layoutType) {
            0 -> {
                layoutParams.viewLayoutPosition
                outRect.set(0, 0, 0, 0)
                // A view without a holder yields -1, so it never gets the first-item extra top.
                val position = parent.getChildViewHolder(view)?.layoutPosition ?: -1
                if (position == 0) {
                    outRect.top += verticalSpace + topSpace
                }
                // Left, right and bottom are set for every position; only top depends on position.
                outRect.left = horizontalSpace
                outRect.right = horizontalSpace
                outRect.bottom = verticalSpace
            }
            else -> {
                layoutParams.viewLayoutPosition
                outRect.set(0, 0, 0, 0)
                val position = parent.getChildViewHolder(view)?.layoutPosition ?: -1
                // horizontalSpace is used on all four sides, giving equal gaps around each item.
                outRect.top = horizontalSpace
                outRect.left = horizontalSpace
                outRect.right = horizontalSpace
                outRect.bottom = horizontalSpace
                // Positions 0, 1 and 2 get extra top, e.g. with image_space 4, bar height 56 and
                // image_space_top 8, top becomes 4 + 56 + 8 = 68.
                if (position in 0 until 3) {
                    outRect.top += verticalSpace + topSpace
                }

            }
        }
    }
}
