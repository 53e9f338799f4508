/*
 * Pushes changes from three observed sources into CategoryListFragment's adapter, with kind fixed
 * at construction choosing the source: 0 delivers a category list, 1 a map of per-category item
 * counts, and any other kind a Boolean signal that re-applies the view model's selected ids. Each
 * branch casts the value to its expected type, so an instance must observe a source of that type.
 */
package app.ui;

import adapter.CategoryAdapter;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class CategoryListObserver implements Observer {
    public final int kind;
    public final CategoryListFragment owner;

    public CategoryListObserver(CategoryListFragment categoryListFragment, int kind) {
        this.kind = kind;
        this.owner = categoryListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CategoryListFragment categoryListFragment = this.owner;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(categoryListFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                categoryListFragment.getAdapter().submitList(list);
                return;
            case 1:
                CategoryListFragment categoryListFragment2 = this.owner;
                HashMap hashMap = (HashMap) obj;
                Intrinsics.checkNotNullParameter(categoryListFragment2, "this$0");
                Intrinsics.checkNotNullExpressionValue(hashMap, "it");
                CategoryAdapter adapter = categoryListFragment2.getAdapter();
                Objects.requireNonNull(adapter);
                // Clearing first drops counts whose keys are absent from the new map; the full
                // rebind follows because any row's count may have changed.
                adapter.getItemCounts().clear();
                adapter.getItemCounts().putAll(hashMap);
                adapter.notifyDataSetChanged();
                return;
            default:
                CategoryListFragment categoryListFragment3 = this.owner;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(categoryListFragment3, "this$0");
                // The Boolean itself is ignored; every row is rebound with the selection map as it
                // stands at this moment.
                categoryListFragment3.getAdapter().setSelectedMap(categoryListFragment3.getViewModel().selectedIds);
                categoryListFragment3.getAdapter().notifyItemRangeChanged(0, categoryListFragment3.getAdapter().getItemCount());
                return;
        }
    }
}
