package app.ui

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * BaseLayoutFragment passes the given layout id to [Fragment]
 * as its content view.
 */
abstract class BaseLayoutFragment : Fragment {

    /**
     * The layout id is handed to the Fragment constructor, so the view is inflated from it.
     */
    constructor(@LayoutRes layoutId: Int) : super(layoutId)
}
