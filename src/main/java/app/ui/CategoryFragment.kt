/*
 * Shows one category's wallpapers as pages in a ViewPager, using a HomePageViewModel built for the
 * category id that newInstance stores in the fragment arguments. Image, pagination-enabled and
 * count data each reach the view through an ImagesObserver with its own index. The page indicator
 * and the next and previous buttons go through PaginationClickListener. A sort or page change
 * updates the adapter's 1-based current page, passes the request to the view model and then shows
 * an interstitial ad.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import adapter.WallpaperAdapter
import ads.unity.InterstitialAds
import viewmodel.HomePageViewModel
import viewmodel.ViewModelFactory
import logging.logd

class CategoryFragment : SelectableGridFragment(), WallpaperAdapter.PaginationListener {

    /**
     * Created on first access, so the arguments must already be set. The factory gets the category
     * id, so each category has its own model data.
     */
    val viewModel: HomePageViewModel by lazy {
        // requireArguments throws if the fragment was made without an arguments bundle; a missing
        // key falls back to an empty id.
        val categoryId = requireArguments().getString("key_category_id") ?: ""
        ViewModelProvider(
            this, ViewModelFactory(
                requireActivity().application,
                categoryId
            )
        )[HomePageViewModel::class.java]
    }

    val wallpaperAdapter: WallpaperAdapter by lazy { WallpaperAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.paginationPager.let { viewPager ->
            viewPager.offscreenPageLimit = 3
            viewPager.adapter = wallpaperAdapter
        }
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not get duplicates.
        viewModel.images.observe(viewLifecycleOwner, ImagesObserver(this, 0))
        viewModel.paginationEnabled.observe(viewLifecycleOwner, ImagesObserver(this, 1))
        viewModel.imageCount.observe(viewLifecycleOwner, ImagesObserver(this, 2))
        binding.pageIndicator.setOnClickListener(PaginationClickListener(this, 0))
        binding.nextButton.setOnClickListener(PaginationClickListener(this, 1))
        binding.previousButton.setOnClickListener(PaginationClickListener(this, 2))
    }

    override fun onOptionClick(sortBy: Int) {
        "onOptionClick - sortBy: $sortBy".logd()
        // postValue delivers the new sort later on the main thread, after the adapter and pager
        // reset below.
        viewModel.sortBy.postValue(Pair(sortBy, 0))
        // The adapter counts pages from 1, so a new sort starts again at the first page.
        wallpaperAdapter.currentPage = 1
        wallpaperAdapter.notifyDataSetChanged()
        binding.paginationPager.currentItem = 0
        activity?.let { activity ->
            InterstitialAds.getInstance().showAd(activity, false)
        }
    }

    override fun onPaginationClick(page: Int) {
        "onPaginationClick - page: $page".logd()
        // With no items there is no page to move to, so the request is dropped and no ad is shown.
        if (wallpaperAdapter.itemCount == 0) { return }
        wallpaperAdapter.currentPage = page
        wallpaperAdapter.notifyDataSetChanged()
        // The view model counts pages from 0: clicking page 3 sets the adapter to 3 and calls
        // setPage(2).
        viewModel.setPage(page - 1)
        activity?.let { activity ->
            InterstitialAds.getInstance().showAd(activity, false)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(categoryId: String): Fragment {
            return CategoryFragment().apply {
                arguments = Bundle().apply {
                    putString("key_category_id", categoryId)
                    // The app bar flag is set only for a real category; an empty id leaves it
                    // unset.
                    if (categoryId.isNotEmpty()) {
                        putBoolean("key_has_app_bar", true)
                    }
                }
            }
        }
    }
}
