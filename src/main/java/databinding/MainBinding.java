/*
 * Holds the main screen's pager and animated bottom bar next to the LinearLayout root, built by
 * bind after inflating or from an existing root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import nl.joery.animatedbottombar.AnimatedBottomBar;

import com.selsarex.app.wallpaper.myheroacademia.R;

/** The views of layout/main.xml that the code uses. */
public final class MainBinding {
  public final LinearLayout root;
  public final ViewPager2 viewPager;
  public final AnimatedBottomBar bottomNavigationBar;

  public MainBinding(LinearLayout root, ViewPager2 viewPager, AnimatedBottomBar bottomNavigationBar) {
    this.root = root;
    this.viewPager = viewPager;
    this.bottomNavigationBar = bottomNavigationBar;
  }

  /**
   * Casts the root and resolves the pager and bottom bar by id; an absent id gives a null field.
   */
  public static MainBinding bind(View view) {
    return new MainBinding((LinearLayout) view,
        (ViewPager2) view.findViewById(R.id.view_pager),
        (AnimatedBottomBar) view.findViewById(R.id.bottom_navigation_bar));
  }

  public static MainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then added by hand when attachToParent is true, which needs a
    // non-null parent.
    View view = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
