/*
 * Gives the about dialog's code its root and the version text view; the content comes from inflate
 * or from bind on an existing root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.textview.MaterialTextView;

import com.selsarex.app.wallpaper.myheroacademia.R;

/** The views of layout/dialog_about_us.xml that the code uses. */
public final class DialogAboutUsBinding {
  public final LinearLayoutCompat root;
  public final MaterialTextView version;

  public DialogAboutUsBinding(LinearLayoutCompat root, MaterialTextView version) {
    this.root = root;
    this.version = version;
  }

  /**
   * The root must be a LinearLayoutCompat; version is null when the layout holds no view with that
   * id.
   */
  public static DialogAboutUsBinding bind(View view) {
    return new DialogAboutUsBinding((LinearLayoutCompat) view,
        (MaterialTextView) view.findViewById(R.id.version));
  }

  public static DialogAboutUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately below.
    View view = inflater.inflate(R.layout.dialog_about_us, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
