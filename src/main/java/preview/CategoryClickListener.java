/*
 * One click listener serves three targets, each tagged by the constructor used: the category
 * screen's back button, a category card and an image card. The type code picks the branch in
 * onClick, which casts the stored target back to the class its constructor took. Card branches
 * forward the click with the holder's adapter position to the holder's item listener, and do
 * nothing if none is set.
 */
package preview;

import android.view.View;

import com.selsarex.app.wallpaper.activity.CategoryActivity;

import app.wallpaper.adapter.CategoryViewHolder;
import app.wallpaper.adapter.CardClickListener;
import app.wallpaper.adapter.ImageViewHolder;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Holds the activity or view holder whose class matches type; the casts in onClick rely on
     * this pairing.
     */
    public final Object target;

    public final int type;

    public CategoryClickListener(CategoryActivity categoryActivity) {
        this.type = 0;
        this.target = categoryActivity;
    }

    public CategoryClickListener(CategoryViewHolder categoryHolder) {
        this.type = 1;
        this.target = categoryHolder;
    }

    public CategoryClickListener(ImageViewHolder imageHolder) {
        this.type = 2;
        this.target = imageHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CategoryActivity categoryActivity = (CategoryActivity) this.target;
                categoryActivity.onBackPressed();
                return;
            case 1:
                CategoryViewHolder categoryHolder = (CategoryViewHolder) this.target;
                CardClickListener itemClickListener = categoryHolder.getListener();
                if (itemClickListener != null) {
                    // The position is read at click time, so it reflects the card's current place
                    // in the adapter.
                    itemClickListener.onItemClick(view, categoryHolder.getAdapterPosition());
                    return;
                }
                return;
            default:
                ImageViewHolder imageHolder = (ImageViewHolder) this.target;
                CardClickListener itemClickListener2 = imageHolder.getListener();
                if (itemClickListener2 != null) {
                    // The card's image view is passed as the clicked view instead of the view that
                    // received the click.
                    itemClickListener2.onItemClick(imageHolder.getBinding().image, imageHolder.getAdapterPosition());
                    return;
                }
                return;
        }
    }
}
