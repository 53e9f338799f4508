/*
 * Gives the settings screen its views: two section layouts, general and setting, plus the entries
 * auto-wallpaper, theme, and pagination with its switch. The remaining entries are rate, share,
 * feedback with a divider, about, privacy policy and more apps. All are resolved in one bind call
 * under a ScrollView root, whether the layout was just inflated or passed in. The class keeps only
 * these final references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import com.selsarex.app.wallpaper.myheroacademia.R;

/** The views of layout/fragment_setting.xml that the code uses. */
public final class SettingsBinding {
  public final ScrollView root;
  public final LinearLayout generalLayout;
  public final MaterialTextView autoWallpaper;
  public final MaterialTextView theme;
  public final LinearLayout pagination;
  public final SwitchMaterial paginationSwitch;
  public final LinearLayout settingLayout;
  public final MaterialTextView rate;
  public final MaterialTextView share;
  public final MaterialTextView feedback;
  public final View feedbackDivider;
  public final MaterialTextView about;
  public final MaterialTextView privacyPolicy;
  public final MaterialTextView moreApp;

  public SettingsBinding(ScrollView root, LinearLayout generalLayout, MaterialTextView autoWallpaper, MaterialTextView theme, LinearLayout pagination, SwitchMaterial paginationSwitch, LinearLayout settingLayout, MaterialTextView rate, MaterialTextView share, MaterialTextView feedback, View feedbackDivider, MaterialTextView about, MaterialTextView privacyPolicy, MaterialTextView moreApp) {
    this.root = root;
    this.generalLayout = generalLayout;
    this.autoWallpaper = autoWallpaper;
    this.theme = theme;
    this.pagination = pagination;
    this.paginationSwitch = paginationSwitch;
    this.settingLayout = settingLayout;
    this.rate = rate;
    this.share = share;
    this.feedback = feedback;
    this.feedbackDivider = feedbackDivider;
    this.about = about;
    this.privacyPolicy = privacyPolicy;
    this.moreApp = moreApp;
  }

  /**
   * The root must be a ScrollView, else ClassCastException. Each of the thirteen child ids is
   * looked up separately, so one absent from the layout yields just that null field.
   */
  public static SettingsBinding bind(View view) {
    return new SettingsBinding((ScrollView) view,
        (LinearLayout) view.findViewById(R.id.general_layout),
        (MaterialTextView) view.findViewById(R.id.auto_wallpaper),
        (MaterialTextView) view.findViewById(R.id.theme),
        (LinearLayout) view.findViewById(R.id.pagination),
        (SwitchMaterial) view.findViewById(R.id.pagination_switch),
        (LinearLayout) view.findViewById(R.id.setting_layout),
        (MaterialTextView) view.findViewById(R.id.rate),
        (MaterialTextView) view.findViewById(R.id.share),
        (MaterialTextView) view.findViewById(R.id.feedback),
        (View) view.findViewById(R.id.feedback_divider),
        (MaterialTextView) view.findViewById(R.id.about),
        (MaterialTextView) view.findViewById(R.id.privacy_policy),
        (MaterialTextView) view.findViewById(R.id.more_app));
  }

  /**
   * No parent is given, so the root is inflated without container layout params and left
   * unattached.
   */
  public static SettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so this method controls attaching itself; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View view = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
