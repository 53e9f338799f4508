/*
 * Shows categories in a vertical list and either opens a category screen on tap or, when started
 * for automatic selection, toggles the tapped category and saves the choice through the view
 * model. The adapter's selection map comes from the view model, three observers tagged 0 to 2 feed
 * categories, item counts and the loaded flag back into the view, and loading starts each time the
 * view is created.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.CategoryAdapter
import app.image.Category
import com.selsarex.app.wallpaper.activity.CategoryActivity
import com.selsarex.app.wallpaper.myheroacademia.R
import decoration.SpaceItemDecoration
import viewmodel.CategoryPageViewModel
import app.wallpaper.adapter.CardClickListener

/**
 * CategoryListFragment displays the list of categories.
 */
class CategoryListFragment : BaseListFragment(), CardClickListener {

    /**
     * The [CategoryPageViewModel] associated with this fragment.
     */
    val viewModel: CategoryPageViewModel by lazy { ViewModelProvider(this).get(CategoryPageViewModel::class.java) }
    /**
     * The [CategoryAdapter] used by the [RecyclerView] of this fragment.
     */
    val adapter: CategoryAdapter by lazy { CategoryAdapter(this) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHasOptionsMenu(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            addItemDecoration(SpaceItemDecoration(requireContext(), hasAppBar, 0))
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@CategoryListFragment.adapter
        }

        // Set before the observers are attached so the first bind can see earlier selections.
        adapter.selectedMap = viewModel.selectedIds

        // Auto selection starts with the loading flag raised and items in selection mode, so taps
        // toggle instead of navigating.
        if (isAutoSelection) {
            viewModel.loading.value = true
            adapter.selectionMode = true
        }

        viewModel.categories.observe(viewLifecycleOwner, CategoryListObserver(this, 0))

        viewModel.categoryItemCounts.observe(viewLifecycleOwner, CategoryListObserver(this, 1))

        viewModel.loaded.observe(viewLifecycleOwner, CategoryListObserver(this, 2))

        viewModel.loadAutoWallpaperCategories()
    }

    override fun onItemClick(view: View, position: Int) {

        // Out-of-range positions, such as -1, give null and the click is ignored.
        val category: Category? = if (position >= 0 && position < adapter.itemCount) {
            adapter.currentList[position]
        } else null

        category?.let {

            if (adapter.selectionMode && isAutoSelection) {

                // Captured before the toggle below, so the flag passed to
                // saveAutoWallpaperCategory is the state before this tap.
                val selected: Boolean = adapter.isSelected(position)
                adapter.currentList[position]?.let { item ->
                    if (adapter.isSelected(position)) {
                        adapter.selectedMap?.remove(item.id)
                    } else {
                        adapter.selectedMap?.put(item.id, true)
                    }
                    // Rebinds only the tapped row; a null selectedMap leaves the selection
                    // unchanged but the row is still rebound.
                    adapter.notifyItemChanged(position)
                }

                viewModel.saveAutoWallpaperCategory(it.id, selected)

            } else if (!navigationPending) {

                // Raised before starting the activity so a second tap before onResume does not
                // open a second screen.
                navigationPending = true

                activity?.let { activity ->
                    Intent(activity, CategoryActivity::class.java).let { intent ->
                        intent.putExtra("key_category", it)
                        startActivity(intent)
                        // Must follow startActivity to replace the default transition for that
                        // launch.
                        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.alpha_out)
                    }
                }
            }
        }
    }

    override fun onOptionClick(sortBy: Int) {
    }

    override fun onItemLongClick(view: View, position: Int) {
    }
}
