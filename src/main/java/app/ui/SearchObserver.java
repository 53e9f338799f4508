package app.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchObserver implements Observer {
    public final int kind;
    public final RecentFragment owner;

    public SearchObserver(RecentFragment recentFragment, int kind) {
        this.kind = kind;
        this.owner = recentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int visibility = 0;
        // kind 0 takes the recent list, 1 the selection-mode flag, anything else a
        // selection-change signal.
        switch (this.kind) {
            case 0:
                RecentFragment recentFragment = this.owner;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(recentFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                int size = list.size();
                // The empty view shows (0) only when the list is empty; any item hides it (8).
                if (size > 0) {
                    visibility = 8;
                }
                recentFragment.getBinding().emptyView.setVisibility(visibility);
                recentFragment.getAdapter().submitList(list);
                return;
            case 1:
                SelectableGridFragment selectableGridFragment = this.owner;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(selectableGridFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                selectableGridFragment.setSelectionMode(bool);
                return;
            default:
                RecentFragment recentFragment2 = this.owner;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(recentFragment2, "this$0");
                // The Boolean is unused; the adapter picks up selectedIds and rebinds all items.
                recentFragment2.getAdapter().setSelectedMap(recentFragment2.getViewModel().selectedIds);
                recentFragment2.getAdapter().notifyItemRangeChanged(0, recentFragment2.getAdapter().getItemCount());
                return;
        }
    }
}
