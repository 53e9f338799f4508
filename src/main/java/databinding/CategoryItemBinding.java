/*
 * Bundles one category row's card with its checkbox, count, image and title views. Unlike the
 * other binding classes it has no bind or inflate, so whoever builds it supplies views already
 * found.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.selsarex.app.wallpaper.views.CategoryCardView;

/** The views of layout/item_category.xml, found by CategoryAdapter. */
public final class CategoryItemBinding {
  public final CategoryCardView root;
  public final AppCompatImageView checkbox;
  public final MaterialTextView count;
  public final AppCompatImageView image;
  public final MaterialTextView title;

  public CategoryItemBinding(CategoryCardView root, AppCompatImageView checkbox, MaterialTextView count,
      AppCompatImageView image, MaterialTextView title) {
    this.root = root;
    this.checkbox = checkbox;
    this.count = count;
    this.image = image;
    this.title = title;
  }
}
