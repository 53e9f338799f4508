/*
 * Handles two buttons of BaseListFragment: kind 0 scrolls its recycler view back to the top, and
 * any other kind opens the sort dialog with pagination off, with the fragment set as the dialog's
 * listener.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import util.RecyclerViewRunnable;

public final class RecyclerClickListener implements android.view.View.OnClickListener {
    /**
     * Set once in the constructor; 0 selects the scroll-to-top branch and every other value
     * selects the sort dialog.
     */
    public final int kind;
    public final BaseListFragment owner;

    public RecyclerClickListener(BaseListFragment baseListFragment, int kind) {
        this.kind = kind;
        this.owner = baseListFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                RecyclerView recyclerView = this.owner.getBinding().recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    if (layoutManager instanceof GridLayoutManager) {
                        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                        int position = gridLayoutManager.findFirstVisibleItemPosition();
                        // Clamp the position to the range [-20, 20]
                        int targetPosition = -20;
                        if (position > 20) {
                            targetPosition = 20;
                        } else if (position >= -20) {
                            targetPosition = position;
                        }
                        if (targetPosition != position) {
                            layoutManager.scrollToPosition(targetPosition);
                        }
                        // post queues the runnable on the view's message queue, so it runs after
                        // this click returns and after the jump above has been requested.
                        recyclerView.post(new RecyclerViewRunnable(recyclerView, 0));
                        return;
                    }
                    // Layout managers other than GridLayoutManager get a plain smooth scroll to
                    // position 0; with no layout manager nothing happens.
                    recyclerView.smoothScrollToPosition(0);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                SortOptionsDialog sortOptionsDialog = new SortOptionsDialog();
                sortOptionsDialog.listener = this.owner;
                Bundle bundle = new Bundle();
                bundle.putBoolean("key_pagination", false);
                sortOptionsDialog.setArguments(bundle);
                FragmentManager fragmentManager = this.owner.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                sortOptionsDialog.show(fragmentManager);
                return;
        }
    }
}
