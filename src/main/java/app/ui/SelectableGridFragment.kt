/*
 * Shows images in a three-column grid where a tap either toggles the item's selection or opens a
 * detail screen with a shared-element transition. setSelectionMode turns selection on and off;
 * outside automatic selection it also runs a contextual action bar whose title tracks the selected
 * count and whose delete item calls the overridable onDeleteSelected. On return from detail, the
 * exit callback registered on the activity remaps shared elements the framework could not find to
 * matching grid cells, and results go to the image adapter handler.
 */
package app.ui

import android.app.ActivityOptions
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.app.SharedElementCallback
import androidx.recyclerview.widget.GridLayoutManager
import adapter.ImageAdapter
import app.wallpaper.model.ImageInput
import app.wallpaper.model.PreviewContract
import app.util.DispatchHandler
import com.selsarex.app.wallpaper.myheroacademia.R
import decoration.SpaceItemDecoration
import diagnostics.CallerStackHelper
import logging.ErrorLogger
import app.wallpaper.adapter.CardClickListener

/**
 * Base fragment that displays images in a selectable grid.
 */
abstract class SelectableGridFragment : BaseListFragment(), CardClickListener,
        ActionMode.Callback {

    protected val adapter: ImageAdapter by lazy { ImageAdapter(this) }

    /**
     * Non-null only while the contextual bar is shown; cleared in onDestroyActionMode and when
     * selection mode is turned off.
     */
    private var actionMode: ActionMode? = null

    // Shared element transition animation callback for detail activity exit
    private val sharedElementCallback: SharedElementCallback = object : SharedElementCallback() {
        override fun onMapSharedElements(names: List<String>?, sharedElements: MutableMap<String, View>?) {

            // With no names or map there is nothing to fill in, so the framework's own mapping
            // stands.
            if (names == null || sharedElements == null) {
                return
            }

            try {
                for (name: String in names) {
                    if (sharedElements[name] == null) {
                        // Only names missing from the map are resolved: the first 16 characters
                        // are dropped and the rest is parsed as the stable item id; a non-numeric
                        // rest throws and is logged below.
                        binding.recyclerView.findViewHolderForItemId(name.substring(16).toLong())?.let { holder ->
                            holder.itemView.findViewById<AppCompatImageView>(R.id.image)?.apply {
                                sharedElements[name] = this
                            } }
                    }
                }
            } catch (e: Exception) {
                // Logs under the simple name of the third stack frame's class, so a.b.Grid becomes
                // Grid, or the text null when there is no name.
                val className: String? = CallerStackHelper.getStackTrace()[2].className
                ErrorLogger.logException("WALL_myheroacademia3#",
                        className?.substring(className.lastIndexOf(".") + 1) ?: "null",
                        "onMapSharedElements", e)
            }
        } }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, as the activity result API requires.
     */
    private val detailLauncher: ActivityResultLauncher<ImageInput> =
            registerForActivityResult(PreviewContract(), DispatchHandler.IMAGE_ADAPTER::onActivityResult)

    override fun onItemClick(view: View, position: Int) {

        adapter.getItemOrNull(position)?.let {

            if (adapter.selectionMode) {
                adapter.currentList[position]?.let { item ->
                    if (adapter.isSelected(position)) {
                        adapter.selectedMap?.remove(item.id)
                    } else {
                        adapter.selectedMap?.put(item.id, true)
                    }
                    adapter.notifyItemChanged(position)
                }
                // The title is the count of selected ids, so three selected items show 3.
                actionMode?.title = (adapter.selectedMap?.size ?: 0).toString()
            } else if (!navigationPending && view.tag != null) {

                try {
                    // Raised before launching; if the launch throws, it stays raised until the
                    // next onResume.
                    navigationPending = true
                    val options: Bundle = ActivityOptions.makeSceneTransitionAnimation(activity,
                            view, view.transitionName).toBundle()

                    detailLauncher.launch(ImageInput(it, options, false))
                    activity?.overridePendingTransition(R.anim.slide_in_up,
                            R.anim.alpha_out)
                } catch (e: Exception) {
                    val className: String? = CallerStackHelper.getStackTrace()[2].className
                    ErrorLogger.logException("WALL_myheroacademia3#",
                            className?.substring(className.lastIndexOf(".") + 1) ?: "null",
                            "onItemClick", e)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            // Set on the host activity because the exit shared-element callback belongs to the
            // activity whose views are shared.
            ActivityCompat.setExitSharedElementCallback(it, sharedElementCallback)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            addItemDecoration(SpaceItemDecoration(requireContext(), hasAppBar, 1))
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@SelectableGridFragment.adapter
        }
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {

        mode.menuInflater?.inflate(R.menu.image_selection, menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {

        // Move the action mode bar to the bottom of the activity
        activity?.findViewById<View>(R.id.action_mode_bar)?.let {
            (it.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.BOTTOM
            // The changed gravity takes effect only after a new layout pass.
            it.requestLayout()
        }
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_delete -> onDeleteSelected()
        }
        // Only delete is handled; other item ids do nothing.
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode) {

        actionMode = null
    }

    override fun onItemLongClick(view: View, position: Int) {
    }

    /**
     * @param enable true to enable selection mode, false to disable it.
     */
    fun setSelectionMode(enable: Boolean) {

        adapter.selectionMode = enable

        // In automatic selection no action bar is shown; only the adapter flag changes.
        if (!isAutoSelection) {
            if (enable) {
                actionMode = (activity as AppCompatActivity).startSupportActionMode(this)
                actionMode?.title = (adapter.selectedMap?.size ?: 0).toString()
            } else {
                // Clears the selection before finishing, and finishing leads to
                // onDestroyActionMode, which also clears actionMode.
                adapter.selectedMap?.clear()
                actionMode?.finish()
                actionMode = null
            }
        }
        // Rebinds every item so each reflects the new mode.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    open fun onDeleteSelected() {
        // Used by fragments that need to override
    }

    companion object {
        /** The sort order before the user picks one: newest first (WallpaperPrefs' default). */
        const val INITIAL_SORT_BY = 2
    }
}
