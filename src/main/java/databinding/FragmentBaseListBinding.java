/*
 * Collects the shared list screen's views: the recycler list, an empty-state panel with its text,
 * and two extended action buttons. It also holds a pagination area with previous and next buttons,
 * a page indicator, a list frame and a pager, plus a fallback view. Construction goes through
 * bind, reached directly or from either inflate overload, which resolves every child by id in one
 * pass under the FrameLayout root. The binding holds nothing but these final references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import com.selsarex.app.wallpaper.myheroacademia.R;

/** The views of layout/fragment_base_list.xml that the code uses. */
public final class FragmentBaseListBinding {
  public final FrameLayout root;
  public final RecyclerView recyclerView;
  public final LinearLayout emptyView;
  public final MaterialTextView emptyText;
  public final ExtendedFloatingActionButton sortBy;
  public final ExtendedFloatingActionButton scrollTop;
  public final LinearLayout paginationLayout;
  public final LinearLayout paginationBar;
  public final MaterialButton previousButton;
  public final FrameLayout paginationList;
  public final ViewPager2 paginationPager;
  public final MaterialButton pageIndicator;
  public final MaterialButton nextButton;
  public final View fallbackView;

  public FragmentBaseListBinding(FrameLayout root, RecyclerView recyclerView, LinearLayout emptyView, MaterialTextView emptyText, ExtendedFloatingActionButton sortBy, ExtendedFloatingActionButton scrollTop, LinearLayout paginationLayout, LinearLayout paginationBar, MaterialButton previousButton, FrameLayout paginationList, ViewPager2 paginationPager, MaterialButton pageIndicator, MaterialButton nextButton, View fallbackView) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.emptyText = emptyText;
    this.sortBy = sortBy;
    this.scrollTop = scrollTop;
    this.paginationLayout = paginationLayout;
    this.paginationBar = paginationBar;
    this.previousButton = previousButton;
    this.paginationList = paginationList;
    this.paginationPager = paginationPager;
    this.pageIndicator = pageIndicator;
    this.nextButton = nextButton;
    this.fallbackView = fallbackView;
  }

  /**
   * All fourteen references are fixed here. A root that is not a FrameLayout throws
   * ClassCastException, and any id absent from the hierarchy leaves its field null without any
   * error at this point.
   */
  public static FragmentBaseListBinding bind(View view) {
    return new FragmentBaseListBinding((FrameLayout) view,
        (RecyclerView) view.findViewById(R.id.recycler_view),
        (LinearLayout) view.findViewById(R.id.empty_view),
        (MaterialTextView) view.findViewById(R.id.empty_text),
        (ExtendedFloatingActionButton) view.findViewById(R.id.sort_by),
        (ExtendedFloatingActionButton) view.findViewById(R.id.scroll_top),
        (LinearLayout) view.findViewById(R.id.pagination_layout),
        (LinearLayout) view.findViewById(R.id.pagination_bar),
        (MaterialButton) view.findViewById(R.id.previous_button),
        (FrameLayout) view.findViewById(R.id.pagination_list),
        (ViewPager2) view.findViewById(R.id.pagination_pager),
        (MaterialButton) view.findViewById(R.id.page_indicator),
        (MaterialButton) view.findViewById(R.id.next_button),
        (View) view.findViewById(R.id.fallback_view));
  }

  /**
   * This overload takes no parent, so the root gets no container layout params and nothing is
   * attached.
   */
  public static FragmentBaseListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBaseListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attaching is a separate addView step; a true
    // attachToParent with a null parent throws NullPointerException there.
    View view = inflater.inflate(R.layout.fragment_base_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
