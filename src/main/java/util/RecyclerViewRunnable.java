package util;

import androidx.recyclerview.widget.RecyclerView;

/** Scrolls the list smoothly to the position, after a jump has brought it near. */
public final class RecyclerViewRunnable implements Runnable {
    private final RecyclerView recyclerView;
    private final int position;

    public RecyclerViewRunnable(RecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    public void run() {
        // A smooth scroll from far away would animate through every item in between.
        recyclerView.smoothScrollToPosition(position);
    }
}
