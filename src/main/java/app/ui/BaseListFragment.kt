/*
 * Binds the shared list layout and attaches one scroll listener that, on each scroll delta, shows
 * or hides the scroll-top button by offset, slides an optional activity app bar with the content,
 * and slides the pagination bar in or out. Subclasses must call super.onViewCreated before using
 * binding, and set navigationPending to block repeated navigation until the next onResume.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selsarex.app.wallpaper.myheroacademia.R
import databinding.FragmentBaseListBinding

/**
 * BaseListFragment provides functionality common to fragments with a
 * recycler view.
 */
abstract class BaseListFragment : BaseLayoutFragment(R.layout.fragment_base_list),
        SortOptionsDialog.OnSortOptionChangedListener {

    /**
     * The fragment layout binding.
     */
    protected lateinit var binding: FragmentBaseListBinding

    /**
     * Cached on first access; if no activity is attached then, null is cached and the app bar
     * never moves.
     */
    protected val appBarLayout: View? by lazy { activity?.findViewById<View>(R.id.app_bar_layout) }

    protected val hasAppBar: Boolean by lazy { arguments?.getBoolean("key_has_app_bar", false) ?: false }

    /**
     * Whether the fragment was opened to select items automatically.
     */
    protected val isAutoSelection: Boolean by lazy { arguments?.getBoolean("key_auto_selection") ?: false }

    protected var navigationPending: Boolean = false

    override fun onResume() {
        super.onResume()
        navigationPending = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBaseListBinding.bind(view)
        binding.scrollTop.hide()
        binding.scrollTop.setOnClickListener(RecyclerClickListener(this, 0))
        binding.sortBy.setOnClickListener(RecyclerClickListener(this, 1))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A non-null tag on the button turns off this automatic show and hide; offsets
                // under 300 hide it, larger ones show it.
                if (binding.scrollTop.tag == null) {
                    if (recyclerView.computeVerticalScrollOffset() < 300) {
                        binding.scrollTop.hide()
                    } else {
                        binding.scrollTop.show()
                    }
                }
                if (hasAppBar) {
                    appBarLayout?.let {
                        val translation: Float = it.translationY
                        // Example: bottom 150, translation -100, dy 80 gives -180, clamped to
                        // -150; scrolling back with translation -50 and dy -80 gives 30, clamped
                        // to 0.
                        if (dy >= 0) {
                            // Scrolling down, up to bottom of layout off screen
                            if (translation > -it.bottom) {
                                it.translationY = (translation - dy).coerceAtLeast(-it.bottom.toFloat())
                            }
                        } else if (0f >= translation) {
                            // Scrolling up, down to the top of the screen
                            it.translationY = (translation - dy).coerceAtMost(0f)
                        }
                    }
                }
                // Slide the pagination bar out while scrolling down and back in while scrolling up
                binding.paginationLayout.takeIf { it.visibility == View.VISIBLE }?.run {
                    // Upward deltas of 1 to 10 pixels match no branch, so small jitters leave the
                    // pagination bar in place.
                    when {
                        dy > 0 -> animateScrollTopButton(this@BaseListFragment, false)
                        dy == 0 || dy < -10 -> animateScrollTopButton(this@BaseListFragment, true)
                    } }
            }
        })
    }

    companion object {

        /**
         * The tag stores the last requested state so repeated calls with the same value do not
         * restart the animation, and the initial null tag lets the first call through; hiding
         * moves the bar down by its own top offset.
         */
        private fun animateScrollTopButton(fragment: BaseListFragment, show: Boolean) {

            fragment.binding.paginationLayout.takeIf {
                it.tag != show
            }?.let {

                it.tag = show
                it.animate()
                        .translationY(
                                if (show) 0f
                                else fragment.binding.paginationLayout.top.toFloat())
                        .setDuration(400L)
                        .start()
            }
        }
    }
}
