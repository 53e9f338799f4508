package app.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.image.WallpaperPrefs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.DialogSortBinding

/**
 * The sort choices of the grids: 1 random, 2 newest, 3 oldest, the stored one in bold. Opened from the page bar
 * (argument key_pagination), it leaves out random, which has no pages.
 */
class SortOptionsDialog : BottomSheetDialogFragment() {

    @JvmField
    var listener: OnSortOptionChangedListener? = null

    interface OnSortOptionChangedListener {
        fun onOptionClick(sortBy: Int)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogSortBinding.inflate(inflater, container, false).apply {
            val current = WallpaperPrefs.getInstance(requireContext()).getSortBy()
            // Random is only hidden, not removed. The loop below still gives it a listener.
            if (arguments?.getBoolean("key_pagination") == true) sortRandom.visibility = View.GONE
            // These numbers are the stored sort codes. The bold marks the choice stored when the
            // dialog opened and is not updated later.
            for ((option, sortBy) in listOf(sortRandom to 1, sortNewest to 2, sortOldest to 3)) {
                option.setTypeface(null, if (sortBy == current) Typeface.BOLD else Typeface.NORMAL)
                option.setOnClickListener(SortOptionClickListener(this@SortOptionsDialog, sortBy))
            }
        }.root

    /**
     * The fixed tag lets a caller find the shown dialog by its tag.
     */
    fun show(manager: FragmentManager) = show(manager, "SortOptionsDialog")
}
