/*
 * Applies three kinds of updates to DownloadedPageFragment, chosen by kind: 0 shows a new list and
 * toggles the empty view, 1 switches selection mode, and any other value re-applies the view
 * model's selected ids to every row. The value passed to onChanged must match the kind's cast
 * (List, Boolean, Boolean) or a ClassCastException follows.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DownloadedPageObserver implements Observer {
    public final int kind;
    public final DownloadedPageFragment owner;

    public DownloadedPageObserver(DownloadedPageFragment downloadedPageFragment, int kind) {
        this.kind = kind;
        this.owner = downloadedPageFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int visibility = View.VISIBLE;
        switch (this.kind) {
            case 0:
                DownloadedPageFragment downloadedPageFragment = this.owner;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(downloadedPageFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                int size = list.size();
                // The empty view appears only for an empty list.
                if (size > 0) {
                    visibility = View.GONE;
                }
                downloadedPageFragment.getBinding().emptyView.setVisibility(visibility);
                // Visibility is set before the list is submitted; an empty list both shows the
                // empty view and leaves the adapter with no items.
                downloadedPageFragment.getAdapter().submitList(list);
                return;
            case 1:
                // DownloadedPageFragment is used here through its SelectableGridFragment type; a
                // null Boolean fails the check below before reaching setSelectionMode.
                SelectableGridFragment selectableGridFragment = this.owner;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(selectableGridFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                selectableGridFragment.setSelectionMode(bool);
                return;
            default:
                DownloadedPageFragment downloadedPageFragment2 = this.owner;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(downloadedPageFragment2, "this$0");
                downloadedPageFragment2.getAdapter().setSelectedMap(downloadedPageFragment2.getViewModel().selectedIds);
                downloadedPageFragment2.getAdapter().notifyItemRangeChanged(0, downloadedPageFragment2.getAdapter().getItemCount());
                return;
        }
    }
}
