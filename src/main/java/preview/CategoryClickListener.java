package preview;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.selsarex.app.wallpaper.activity.CategoryActivity;

import app.wallpaper.adapter.CategoryFragment;
import app.wallpaper.adapter.CardClickListener;
import app.wallpaper.adapter.SearchFragment;

/**
 * The constructor chosen fixes both type and target, and onClick casts target by type, so the two
 * must stay paired.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final Object target;

    public final int type;

    public CategoryClickListener(CategoryActivity categoryActivity) {
        this.type = 0;
        this.target = categoryActivity;
    }

    public CategoryClickListener(CategoryFragment categoryFragment) {
        this.type = 1;
        this.target = categoryFragment;
    }

    public CategoryClickListener(SearchFragment searchFragment) {
        this.type = 2;
        this.target = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CategoryActivity categoryActivity = (CategoryActivity) this.target;
                categoryActivity.onBackPressed();
                return;
            case 1:
                CategoryFragment categoryFragment = (CategoryFragment) this.target;
                CardClickListener itemClickListener = categoryFragment.getListener();
                // With no listener attached, the click is dropped silently.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, categoryFragment.getAdapterPosition());
                    return;
                }
                return;
            default:
                SearchFragment searchFragment = (SearchFragment) this.target;
                CardClickListener itemClickListener2 = searchFragment.getListener();
                if (itemClickListener2 != null) {
                    // The search image view is passed as the clicked view instead of the view that
                    // received the click.
                    AppCompatImageView appCompatImageView = (AppCompatImageView) searchFragment.getBinding().image;
                    itemClickListener2.onItemClick(appCompatImageView, searchFragment.getAdapterPosition());
                    return;
                }
                return;
        }
    }
}
