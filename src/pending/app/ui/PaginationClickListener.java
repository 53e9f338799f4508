package app.ui;

import android.os.Bundle;
import android.view.View;

import ads.unity.InterstitialAds;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.wallpaper.model.Paging;

import intrinsics.Intrinsics;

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
        // kind 0 opens the sort dialog, 1 goes to the next page, anything else to the previous
        // page.
        switch (this.kind) {
            case 0:
                CategoryFragment categoryFragment = this.owner;
                Intrinsics.checkNotNullParameter((Object) categoryFragment, "this$0");
                SortOptionsDialog sortOptionsDialog = new SortOptionsDialog();
                sortOptionsDialog.listener = categoryFragment;
                Bundle bundle = new Bundle();
                bundle.putBoolean("key_pagination", true);
                sortOptionsDialog.e0(bundle);
                FragmentManager fragmentManager = categoryFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue((Object) fragmentManager, "childFragmentManager");
                sortOptionsDialog.show(fragmentManager);
                return;
            case 1:
                CategoryFragment categoryFragment2 = this.owner;
                Intrinsics.checkNotNullParameter((Object) categoryFragment2, "this$0");
                androidx.recyclerview.widget.u_2 pagingAdapter = categoryFragment2.getAdapter2();
                // Page limits come from the first Paging group; with no groups, paging stays null
                // and nothing happens.
                if (pagingAdapter.c() != 0) {
                    paging = (Paging) pagingAdapter.n(0);
                }
                if (paging != null) {
                    int currentPage = categoryFragment2.getAdapter2().currentPage;
                    int nextPage = currentPage + 1;
                    // max is the total page count, so a click on the last page does nothing.
                    if (paging.max >= nextPage) {
                        categoryFragment2.onPaginationClick(nextPage);
                        // Pages are 1-based and groups 0-based; with itemSize 5, page 6 maps to
                        // group (6-1)/5 = 1.
                        int nextPagerItem = (nextPage - 1) / paging.itemSize;
                        if (categoryFragment2.getBinding().paginationPager.getCurrentItem() != nextPagerItem) {
                            categoryFragment2.getBinding().paginationPager.c(nextPagerItem, true);
                        }
                        FragmentActivity activity = categoryFragment2.getActivity();
                        if (activity != null) {
                            // The interstitial shows only after a real page change and only while
                            // the fragment has an activity.
                            InterstitialAds.Companion.getInstance().show(activity, false);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                CategoryFragment categoryFragment3 = this.owner;
                Intrinsics.checkNotNullParameter((Object) categoryFragment3, "this$0");
                androidx.recyclerview.widget.u_2 pagingAdapter2 = categoryFragment3.getAdapter2();
                if (pagingAdapter2.c() != 0) {
                    paging = (Paging) pagingAdapter2.n(0);
                }
                if (paging != null) {
                    int page = categoryFragment3.getAdapter2().currentPage;
                    int previousPage = page - 1;
                    // Page 1 is the lower bound; a click on page 1 does nothing.
                    if (previousPage >= 1) {
                        categoryFragment3.onPaginationClick(previousPage);
                        // Same 1-based to group mapping: with itemSize 5, page 5 maps to group 0.
                        int previousPagerItem = (previousPage - 1) / paging.itemSize;
                        if (categoryFragment3.getBinding().paginationPager.getCurrentItem() != previousPagerItem) {
                            categoryFragment3.getBinding().paginationPager.c(previousPagerItem, true);
                        }
                        FragmentActivity hostActivity = categoryFragment3.getActivity();
                        if (hostActivity != null) {
                            InterstitialAds.Companion.getInstance().show(hostActivity, false);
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
