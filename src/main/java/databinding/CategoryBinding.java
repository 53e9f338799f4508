/*
 * Wraps the category screen's root and toolbar; inflate produces the view and bind resolves the
 * toolbar by id under the given root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import com.google.android.material.appbar.MaterialToolbar;

import com.selsarex.app.wallpaper.myheroacademia.R;

/** The views of layout/activity_category.xml that the code uses. */
public final class CategoryBinding {
  public final FrameLayout root;
  public final MaterialToolbar toolbar;

  public CategoryBinding(FrameLayout root, MaterialToolbar toolbar) {
    this.root = root;
    this.toolbar = toolbar;
  }

  /**
   * Requires a FrameLayout root; the toolbar field is null if no child has that id.
   */
  public static CategoryBinding bind(View view) {
    return new CategoryBinding((FrameLayout) view,
        (MaterialToolbar) view.findViewById(R.id.toolbar));
  }

  public static CategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so a true attachToParent needs a non-null parent.
    View view = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
