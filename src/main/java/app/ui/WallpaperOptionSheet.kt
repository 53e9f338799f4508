/*
 * Shows a bottom sheet with home, lock and home-plus-lock rows, each wired to a
 * SelectionClickListener with its own index, and passes the choice on through the optional
 * OptionListener. If a live wallpaper is active, the home row and its divider are hidden when the
 * view is built. The live-wallpaper check logs any exception and then keeps the home row visible.
 */
package app.ui

import android.app.WallpaperManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.WallpaperOptionBinding
import logging.loge

/**
 * Bottom sheet to choose the wallpaper target; it reports WallpaperManager's flags: 1 for home, 2 for
 * lock and 3 for both.
 */
class WallpaperOptionSheet : BottomSheetDialogFragment() {

    lateinit var binding: WallpaperOptionBinding
    /**
     * Starts as null; the sheet assigns it nowhere itself, so it must be set from outside to
     * receive a choice.
     */
    var listener: OptionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the dialog attaches the root
        // itself; the binding is stored first so it stays reachable after this method returns.
        return WallpaperOptionBinding.inflate(inflater, container, false).apply {
            binding = this
            // If the fragment has no context yet, the check is skipped and the home row stays
            // visible.
            context?.let { context ->
                if (shouldHideHomeOption(context = context)) {
                    optionHome.visibility = View.GONE
                    divider1.visibility = View.GONE
                }
            }
            // Indices 0, 1 and 2 match the home, lock and home-plus-lock rows, in that order.
            optionHome.setOnClickListener(SelectionClickListener(this@WallpaperOptionSheet, 0))
            optionLock.setOnClickListener(SelectionClickListener(this@WallpaperOptionSheet, 1))
            optionHomeLock.setOnClickListener(SelectionClickListener(this@WallpaperOptionSheet, 2))
        }.root
    }

    interface OptionListener {

        fun onOptionSelected(flag: Int)
    }

    companion object {

        // A live wallpaper is set when wallpaperInfo is not null
        private fun shouldHideHomeOption(context: Context): Boolean {
            return try {
                WallpaperManager.getInstance(context).wallpaperInfo != null
            } catch (exception: Exception) {
                loge("shouldHideHomeOption", exception)
                false
            }
        }
    }
}
