/*
 * Exposes the sort dialog's three choices, random, newest and oldest, as separate text views under
 * a LinearLayout root, reachable after inflating or binding the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import com.google.android.material.textview.MaterialTextView;

import com.selsarex.app.wallpaper.myheroacademia.R;

/** The views of layout/dialog_sort.xml that the code uses. */
public final class DialogSortBinding {
  public final LinearLayout root;
  public final MaterialTextView sortRandom;
  public final MaterialTextView sortNewest;
  public final MaterialTextView sortOldest;

  public DialogSortBinding(LinearLayout root, MaterialTextView sortRandom, MaterialTextView sortNewest, MaterialTextView sortOldest) {
    this.root = root;
    this.sortRandom = sortRandom;
    this.sortNewest = sortNewest;
    this.sortOldest = sortOldest;
  }

  /**
   * Each choice is looked up by its own id under the root; an id not present yields a null field.
   */
  public static DialogSortBinding bind(View view) {
    return new DialogSortBinding((LinearLayout) view,
        (MaterialTextView) view.findViewById(R.id.sort_random),
        (MaterialTextView) view.findViewById(R.id.sort_newest),
        (MaterialTextView) view.findViewById(R.id.sort_oldest));
  }

  public static DialogSortBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSortBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attaching is asked for, then added with addView; a
    // null parent with attachToParent true fails there.
    View view = inflater.inflate(R.layout.dialog_sort, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
