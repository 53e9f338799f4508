/*
 * Holds the wallpaper target choices, home, lock, and home plus lock, as text views plus one
 * divider under a LinearLayout root. It is built by bind after inflation or from an existing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.textview.MaterialTextView;

import com.selsarex.app.wallpaper.myheroacademia.R;

/** The views of layout/wallpaper_option.xml that the code uses. */
public final class WallpaperOptionBinding {
  public final LinearLayout root;
  public final MaterialTextView optionHome;
  public final View divider1;
  public final MaterialTextView optionLock;
  public final MaterialTextView optionHomeLock;

  public WallpaperOptionBinding(LinearLayout root, MaterialTextView optionHome, View divider1, MaterialTextView optionLock, MaterialTextView optionHomeLock) {
    this.root = root;
    this.optionHome = optionHome;
    this.divider1 = divider1;
    this.optionLock = optionLock;
    this.optionHomeLock = optionHomeLock;
  }

  /**
   * Each of the four children is found by its own id; an id not present becomes a null field, and
   * a root that is not a LinearLayout throws ClassCastException.
   */
  public static WallpaperOptionBinding bind(View view) {
    return new WallpaperOptionBinding((LinearLayout) view,
        (MaterialTextView) view.findViewById(R.id.option_home),
        (View) view.findViewById(R.id.divider1),
        (MaterialTextView) view.findViewById(R.id.option_lock),
        (MaterialTextView) view.findViewById(R.id.option_home_lock));
  }

  public static WallpaperOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WallpaperOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached with the parent's layout params, then added by hand only when
    // asked.
    View view = inflater.inflate(R.layout.wallpaper_option, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
