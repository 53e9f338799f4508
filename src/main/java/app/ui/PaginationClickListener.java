/*
 * Handles the pagination controls of CategoryFragment, with kind picking the control: 0 opens the
 * sort dialog in pagination mode, 1 moves to the next page and any other kind to the previous one.
 * Page moves read bounds from the first Paging in the wallpaper adapter, call onPaginationClick on
 * the fragment, scroll the pager to the group holding the new page, and then ask the interstitial
 * ad helper to show an ad.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import ads.unity.InterstitialAds;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.wallpaper.model.Paging;

import kotlin.jvm.internal.Intrinsics;
import adapter.WallpaperAdapter;

public final class PaginationClickListener implements View.OnClickListener {
    public final int kind;
    public final CategoryFragment owner;

    public PaginationClickListener(CategoryFragment categoryFragment, int kind) {
        this.kind = kind;
        this.owner = categoryFragment;
    }

    @Override
    public final void onClick(View view) {
        Paging paging = null;
        switch (this.kind) {
            case 0:
                CategoryFragment categoryFragment = this.owner;
                Intrinsics.checkNotNullParameter(categoryFragment, "this$0");
                SortOptionsDialog sortOptionsDialog = new SortOptionsDialog();
                sortOptionsDialog.listener = categoryFragment;
                Bundle bundle = new Bundle();
                // true marks the dialog as opened from the paginated view; RecyclerClickListener
                // passes false for the plain list.
                bundle.putBoolean("key_pagination", true);
                sortOptionsDialog.setArguments(bundle);
                FragmentManager fragmentManager = categoryFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                sortOptionsDialog.show(fragmentManager);
                return;
            case 1:
                CategoryFragment categoryFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(categoryFragment2, "this$0");
                WallpaperAdapter pagingAdapter = categoryFragment2.getWallpaperAdapter();
                // With no page groups loaded, paging stays null and the click does nothing.
                if (pagingAdapter.getItemCount() != 0) {
                    paging = pagingAdapter.getCurrentList().get(0);
                }
                if (paging != null) {
                    int currentPage = categoryFragment2.getWallpaperAdapter().getCurrentPage();
                    int nextPage = currentPage + 1;
                    // getMax() of the first group is the upper bound; e.g. current page 6 with max
                    // 6 gives nextPage 7, which fails this test, so nothing happens.
                    if (paging.getMax() >= nextPage) {
                        categoryFragment2.onPaginationClick(nextPage);
                        // Pager items are groups of getItemSize() pages; e.g. nextPage 6 with item
                        // size 5 gives (6 - 1) / 5 = 1, the second group.
                        int nextPagerItem = (nextPage - 1) / paging.getItemSize();
                        // The pager is moved only when the group changes, so paging within one
                        // group leaves it where it is.
                        if (categoryFragment2.getBinding().paginationPager.getCurrentItem() != nextPagerItem) {
                            categoryFragment2.getBinding().paginationPager.setCurrentItem(nextPagerItem, true);
                        }
                        // A fragment no longer attached has no activity, so the ad is skipped; the
                        // page change above has already happened.
                        FragmentActivity activity = categoryFragment2.getActivity();
                        if (activity != null) {
                            InterstitialAds.Companion.getInstance().showAd(activity, false);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                CategoryFragment categoryFragment3 = this.owner;
                Intrinsics.checkNotNullParameter(categoryFragment3, "this$0");
                WallpaperAdapter pagingAdapter2 = categoryFragment3.getWallpaperAdapter();
                if (pagingAdapter2.getItemCount() != 0) {
                    paging = pagingAdapter2.getCurrentList().get(0);
                }
                if (paging != null) {
                    int page = categoryFragment3.getWallpaperAdapter().getCurrentPage();
                    int previousPage = page - 1;
                    // Page 1 is the lower bound: from page 1, previousPage is 0 and the click is
                    // ignored.
                    if (previousPage >= 1) {
                        categoryFragment3.onPaginationClick(previousPage);
                        int previousPagerItem = (previousPage - 1) / paging.getItemSize();
                        if (categoryFragment3.getBinding().paginationPager.getCurrentItem() != previousPagerItem) {
                            categoryFragment3.getBinding().paginationPager.setCurrentItem(previousPagerItem, true);
                        }
                        FragmentActivity hostActivity = categoryFragment3.getActivity();
                        if (hostActivity != null) {
                            InterstitialAds.Companion.getInstance().showAd(hostActivity, false);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
