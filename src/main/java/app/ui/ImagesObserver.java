/*
 * Drives CategoryFragment's image list and its numbered pagination from three sources, picked by
 * kind. Kind 0 takes image lists, kind 1 a Boolean that switches between the paginated layout and
 * a fallback view, and any other kind an Integer total from which page groups for the pagination
 * pager are built. Branch 1 also resets the wallpaper adapter to page 1 when pagination is turned
 * off, so turning it back on starts from the first page.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.wallpaper.model.Paging;
import com.selsarex.app.wallpaper.myheroacademia.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ImagesObserver implements Observer {
    public final int kind;
    public final CategoryFragment owner;

    public ImagesObserver(CategoryFragment categoryFragment, int kind) {
        this.kind = kind;
        this.owner = categoryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CategoryFragment categoryFragment = this.owner;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(categoryFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // While the view model reports default sorting, incoming lists are ignored here
                // and the adapter keeps what it has; otherwise null is submitted first so the
                // adapter is emptied before the new list arrives.
                if (!categoryFragment.getViewModel().getSortedByDefault()) {
                    categoryFragment.getAdapter().submitList(null);
                    categoryFragment.getAdapter().submitList(list);
                    return;
                }
                return;
            case 1:
                CategoryFragment categoryFragment2 = this.owner;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(categoryFragment2, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                boolean booleanValue = bool.booleanValue();
                if (!booleanValue) {
                    categoryFragment2.getBinding().paginationBar.setVisibility(View.GONE);
                    categoryFragment2.getBinding().paginationList.setVisibility(View.GONE);
                    categoryFragment2.getBinding().fallbackView.setVisibility(View.VISIBLE);
                    // The list is tagged with the Boolean false while hidden; the true branch
                    // below clears the tag to null.
                    categoryFragment2.getBinding().paginationList.setTag(Boolean.valueOf(booleanValue));
                    // Only a page other than 1 causes a reset and full rebind, so repeated false
                    // values do no extra work.
                    if (categoryFragment2.getWallpaperAdapter().getCurrentPage() != 1) {
                        categoryFragment2.getWallpaperAdapter().setCurrentPage(1);
                        categoryFragment2.getWallpaperAdapter().notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                categoryFragment2.getBinding().fallbackView.setVisibility(View.GONE);
                categoryFragment2.getBinding().paginationBar.setVisibility(View.VISIBLE);
                categoryFragment2.getBinding().paginationList.setVisibility(View.VISIBLE);
                categoryFragment2.getBinding().paginationList.setTag(null);
                return;
            default:
                CategoryFragment categoryFragment3 = this.owner;
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(categoryFragment3, "this$0");
                Intrinsics.checkNotNullExpressionValue(num, "it");
                int intValue = num.intValue();
                // A total of 0 builds nothing and leaves the previous page groups in the adapter.
                if (intValue != 0) {
                    int dimensionPixelSize = categoryFragment3.getResources().getDimensionPixelSize(R.dimen.pagination_number_size);
                    int perPage;
                    // A pager not yet laid out has width 0; 5 numbers per group is used instead to
                    // avoid dividing by zero. A pager narrower than one number still holds one.
                    if (categoryFragment3.getBinding().paginationPager.getWidth() == 0) {
                        perPage = 5;
                    } else {
                        perPage = Math.max(1, categoryFragment3.getBinding().paginationPager.getWidth() / dimensionPixelSize);
                    }
                    float total = intValue;
                    // Worked example: total 1000 and perPage 5 give groupCount = ceil(1000 / 990)
                    // = 2 and pageCount = ceil(1000 / 198) = 6, so group 0 starts at 0 with 5
                    // pages and group 1 starts at 5 with the remaining 1.
                    int groupCount = (int) ((float) Math.ceil((double) (total / (perPage * 198))));
                    int pageCount = (int) ((float) Math.ceil((double) (total / 198)));
                    ArrayList<Paging> arrayList = new ArrayList<>();
                    for (int index = 0; index < groupCount; index++) {
                        // The last group holds the remaining pages
                        int count = index == groupCount - 1 ? pageCount - index * perPage : perPage;
                        // Each Paging gets its start index, its own page count, the full group
                        // size and the overall page count, in that order.
                        arrayList.add(new Paging(index * perPage, count, perPage, pageCount));
                    }
                    Intrinsics.checkNotNullParameter("updateImageSize - paging item count: " + perPage + " - " + pageCount + " - " + groupCount, "msg");
                    categoryFragment3.getWallpaperAdapter().submitList(arrayList);
                    return;
                }
                return;
        }
    }
}
