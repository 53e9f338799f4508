/*
 * Wraps only the pagination item layout's root, with no child references; inflate builds it and
 * bind casts it.
 */
package pagination;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;

import com.selsarex.app.wallpaper.myheroacademia.R;

/** The views of layout/item_pagination.xml that the code uses. */
public final class PaginationBinding {
  public final LinearLayout root;


  public PaginationBinding(LinearLayout root) {
    this.root = root;
  }

  public static PaginationBinding bind(View view) {
    // A root that is not a LinearLayout throws ClassCastException here.
    return new PaginationBinding((LinearLayout) view);
  }

  public static PaginationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaginationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate addView call below, which needs a non-null parent.
    View view = inflater.inflate(R.layout.item_pagination, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
