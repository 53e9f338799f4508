/*
 * Holds typed references to the auto-wallpaper screen's views: a toolbar, a layout with an on/off
 * switch, a time-interval dropdown and a radio group of three buttons. Both inflate overloads end
 * in bind, and bind can also take a root that is already inflated. It looks each child up once by
 * id and hands the results to the constructor, and the object stores only those references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.RadioGroup;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import com.selsarex.app.wallpaper.myheroacademia.R;

/** The views of layout/activity_auto_wallpaper.xml that the code uses. */
public final class AutoWallpaperBinding {
  public final LinearLayout root;
  public final MaterialToolbar toolbar;
  public final LinearLayout autoWallpaperLayout;
  public final SwitchMaterial autoWallpaperSwitch;
  public final MaterialAutoCompleteTextView timeIntervalDropdown;
  public final RadioGroup radioGroup;
  public final MaterialRadioButton radioOne;
  public final MaterialRadioButton radioTwo;
  public final MaterialRadioButton radioThree;

  public AutoWallpaperBinding(LinearLayout root, MaterialToolbar toolbar, LinearLayout autoWallpaperLayout, SwitchMaterial autoWallpaperSwitch, MaterialAutoCompleteTextView timeIntervalDropdown, RadioGroup radioGroup, MaterialRadioButton radioOne, MaterialRadioButton radioTwo, MaterialRadioButton radioThree) {
    this.root = root;
    this.toolbar = toolbar;
    this.autoWallpaperLayout = autoWallpaperLayout;
    this.autoWallpaperSwitch = autoWallpaperSwitch;
    this.timeIntervalDropdown = timeIntervalDropdown;
    this.radioGroup = radioGroup;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
  }

  /**
   * The root must be a LinearLayout or the cast throws ClassCastException; a child id not found
   * under it leaves that field null instead of failing here.
   */
  public static AutoWallpaperBinding bind(View view) {
    return new AutoWallpaperBinding((LinearLayout) view,
        (MaterialToolbar) view.findViewById(R.id.toolbar),
        (LinearLayout) view.findViewById(R.id.auto_wallpaper_layout),
        (SwitchMaterial) view.findViewById(R.id.auto_wallpaper_switch),
        (MaterialAutoCompleteTextView) view.findViewById(R.id.time_interval_dropdown),
        (RadioGroup) view.findViewById(R.id.radio_group),
        (MaterialRadioButton) view.findViewById(R.id.radio_one),
        (MaterialRadioButton) view.findViewById(R.id.radio_two),
        (MaterialRadioButton) view.findViewById(R.id.radio_three));
  }

  /**
   * With no parent, the root is inflated without container layout params and is never attached.
   */
  public static AutoWallpaperBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AutoWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, though the parent still supplies layout params.
    // Attaching is done by addView below, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View view = inflater.inflate(R.layout.activity_auto_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
