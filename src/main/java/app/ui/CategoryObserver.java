package app.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryObserver implements Observer {
    public final int kind;
    public final FavoriteFragment owner;

    public CategoryObserver(FavoriteFragment favoriteFragment, int kind) {
        this.kind = kind;
        this.owner = favoriteFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int visibility = 0;
        // kind 0 takes the favorites list, 1 the selection-mode flag, anything else a
        // selection-change signal.
        switch (this.kind) {
            case 0:
                FavoriteFragment favoriteFragment = this.owner;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(favoriteFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                int size = list.size();
                // 0 shows the empty view and 8 hides it, so it appears only for an empty list.
                if (size > 0) {
                    visibility = 8;
                }
                favoriteFragment.getBinding().emptyView.setVisibility(visibility);
                favoriteFragment.getAdapter().submitList(list);
                return;
            case 1:
                SelectableGridFragment selectableGridFragment = this.owner;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(selectableGridFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                selectableGridFragment.setSelectionMode(bool);
                return;
            default:
                FavoriteFragment favoriteFragment2 = this.owner;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(favoriteFragment2, "this$0");
                // The Boolean is unused; selectedIds is copied in and all items from 0 to the
                // count are refreshed.
                favoriteFragment2.getAdapter().setSelectedMap(favoriteFragment2.getViewModel().selectedIds);
                favoriteFragment2.getAdapter().notifyItemRangeChanged(0, favoriteFragment2.getAdapter().getItemCount());
                return;
        }
    }
}
