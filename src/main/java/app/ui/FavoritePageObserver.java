/*
 * Applies the same three updates to FavoritePageFragment: kind 0 takes a List, kind 1 a Boolean
 * for selection mode, and any other kind a Boolean whose value is ignored. Each observer must be
 * attached to a source of its kind's type, since every branch casts without checking.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FavoritePageObserver implements Observer {
    public final int kind;
    public final FavoritePageFragment owner;

    public FavoritePageObserver(FavoritePageFragment favoritePageFragment, int kind) {
        this.kind = kind;
        this.owner = favoritePageFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int visibility = View.VISIBLE;
        switch (this.kind) {
            case 0:
                FavoritePageFragment favoritePageFragment = this.owner;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(favoritePageFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                int size = list.size();
                // The empty view shows only when the list is empty; any item hides it.
                if (size > 0) {
                    visibility = View.GONE;
                }
                favoritePageFragment.getBinding().emptyView.setVisibility(visibility);
                // The empty view and the adapter are updated from the same list, e.g. a list of 3
                // items gives GONE while an empty one keeps VISIBLE.
                favoritePageFragment.getAdapter().submitList(list);
                return;
            case 1:
                SelectableGridFragment selectableGridFragment = this.owner;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(selectableGridFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                selectableGridFragment.setSelectionMode(bool);
                return;
            default:
                FavoritePageFragment favoritePageFragment2 = this.owner;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(favoritePageFragment2, "this$0");
                // Rebinds rows 0 to getItemCount()-1 so each picks up the current selectedIds;
                // with no rows the range is empty.
                favoritePageFragment2.getAdapter().setSelectedMap(favoritePageFragment2.getViewModel().selectedIds);
                favoritePageFragment2.getAdapter().notifyItemRangeChanged(0, favoritePageFragment2.getAdapter().getItemCount());
                return;
        }
    }
}
