/*
 * Handles the settings screen's clicks for SettingsFragment, with kind choosing the action: 0
 * opens the automatic wallpaper changer screen, 1 shows a theme picker, 2 flips the pagination
 * switch and stores it, 3 shows an about dialog, and any other kind opens the privacy policy page
 * in a viewer app. The theme picker reads the stored theme and wires each row to a
 * ThemeOptionClickListener that writes the new theme through the view model and closes the dialog.
 * Several branches need the fragment to be attached to an activity and do nothing otherwise.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textview.MaterialTextView;
import com.selsarex.app.wallpaper.activity.AutoWallpaperChangerActivity;
import com.selsarex.app.wallpaper.api.NativeObject;
import com.selsarex.app.wallpaper.myheroacademia.R;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.BaseViewModel;
import databinding.DialogAboutUsBinding;

public final class SettingsClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final SettingsFragment owner;

    public SettingsClickListener(SettingsFragment settingsFragment, int kind) {
        this.kind = kind;
        this.owner = settingsFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0:
                androidx.fragment.app.Fragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    fragment.startActivity(new Intent(activity, AutoWallpaperChangerActivity.class));
                    // overridePendingTransition must follow startActivity to affect this launch.
                    activity.overridePendingTransition(R.anim.slide_in_up, R.anim.alpha_out);
                    return;
                }
                return;
            case 1:
                final SettingsFragment settingsFragment = this.owner;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                LayoutInflater layoutInflater = settingsFragment.getLayoutInflater();
                // If no inflater is returned, one is requested from onGetLayoutInflater with no
                // saved state.
                if (layoutInflater == null) {
                    layoutInflater = settingsFragment.onGetLayoutInflater((Bundle) null);
                }
                View inflate = layoutInflater.inflate(R.layout.dialog_theme, (ViewGroup) null, false);
                // missingId always holds the id being looked up, so when a check fails the
                // exception below names the first absent view in this order: divider, divider1,
                // the three labels, then the three rows.
                int missingId = R.id.divider;
                if (inflate.findViewById(R.id.divider) != null) {
                    missingId = R.id.divider1;
                    if (inflate.findViewById(R.id.divider1) != null) {
                        missingId = R.id.text_dark;
                        MaterialTextView materialTextView = (MaterialTextView) inflate.findViewById(R.id.text_dark);
                        if (materialTextView != null) {
                            missingId = R.id.text_light;
                            MaterialTextView materialTextView2 = (MaterialTextView) inflate.findViewById(R.id.text_light);
                            if (materialTextView2 != null) {
                                missingId = R.id.text_system;
                                MaterialTextView materialTextView3 = (MaterialTextView) inflate.findViewById(R.id.text_system);
                                if (materialTextView3 != null) {
                                    missingId = R.id.theme_dark;
                                    LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.theme_dark);
                                    if (linearLayout != null) {
                                        missingId = R.id.theme_light;
                                        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.theme_light);
                                        if (linearLayout2 != null) {
                                            missingId = R.id.theme_system;
                                            LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.theme_system);
                                            if (linearLayout3 != null) {
                                                // All required views were found; the root itself
                                                // must be a LinearLayoutCompat or this cast throws.
                                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                                                FragmentActivity themeActivity = settingsFragment.getActivity();
                                                // With no activity the views are still checked but
                                                // no dialog is shown.
                                                if (themeActivity != null) {
                                                    // -1 means follow the system, 1 light, 2 dark; the
                                                    // matching label is set in bold.
                                                    int theme = settingsFragment.getViewModel().preferences.prefs.getInt("key_theme", -1);
                                                    // Any stored value other than -1, 1 or 2 leaves all
                                                    // three labels in their normal weight.
                                                    if (theme != -1) {
                                                        if (theme != 1) {
                                                            if (theme == 2) {
                                                                materialTextView.setTypeface(materialTextView.getTypeface(), Typeface.BOLD);
                                                            }
                                                        } else {
                                                            materialTextView2.setTypeface(materialTextView2.getTypeface(), Typeface.BOLD);
                                                        }
                                                    } else {
                                                        materialTextView3.setTypeface(materialTextView3.getTypeface(), Typeface.BOLD);
                                                    }
                                                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(themeActivity, 0);
                                                    dialogBuilder.setTitle(R.string.set_theme);
                                                    // show() returns the dialog, which every row
                                                    // listener keeps so its click can dismiss it.
                                                    final AlertDialog themeDialog = dialogBuilder.setView(linearLayoutCompat).show();
                                                    // Row-to-kind mapping: light row to kind 0 (theme
                                                    // 1), dark row to kind 1 (theme 2), system row to
                                                    // kind 2 (theme -1), matching the values read above.
                                                    linearLayout2.setOnClickListener(new ThemeOptionClickListener(settingsFragment, themeDialog, 0));
                                                    linearLayout.setOnClickListener(new ThemeOptionClickListener(settingsFragment, themeDialog, 1));
                                                    linearLayout3.setOnClickListener(new ThemeOptionClickListener(settingsFragment, themeDialog, 2));
                                                }
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the required views was not found; the message carries
                // its resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 2:
                SettingsFragment settingsFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                // Toggling first means isChecked below reads the new state, e.g. a switch that was
                // off is stored as true.
                settingsFragment2.getBinding().paginationSwitch.toggle();
                BaseViewModel viewModel = settingsFragment2.getViewModel();
                boolean isChecked = settingsFragment2.getBinding().paginationSwitch.isChecked();
                SharedPreferences.Editor edit = viewModel.preferences.prefs.edit();
                edit.putBoolean("key_pagination", isChecked);
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously, so the click does not wait on storage.
                edit.apply();
                return;
            case 3:
                androidx.fragment.app.Fragment aboutFragment = this.owner;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                FragmentActivity aboutActivity = aboutFragment.getActivity();
                // When the fragment is detached, getActivity() is null and no about dialog is
                // built.
                if (aboutActivity != null) {
                    AlertDialog.Builder aboutBuilder = new AlertDialog.Builder(aboutActivity, 0);
                    LayoutInflater layoutInflater2 = aboutFragment.getLayoutInflater();
                    if (layoutInflater2 == null) {
                        layoutInflater2 = aboutFragment.onGetLayoutInflater((Bundle) null);
                    }
                    View inflate2 = layoutInflater2.inflate(R.layout.dialog_about_us, (ViewGroup) null, false);
                    MaterialTextView versionView = (MaterialTextView) inflate2.findViewById(R.id.version);
                    // The about layout needs a view with id version; without it a
                    // NullPointerException names that id.
                    if (versionView != null) {
                        DialogAboutUsBinding aboutBinding = new DialogAboutUsBinding((LinearLayoutCompat) inflate2, versionView);
                        // The version label is formatted from a string resource with a fixed
                        // version argument.
                        aboutBinding.version.setText(aboutFragment.getResources().getString(R.string.version, new Object[]{"2.0.0"}));
                        aboutBuilder.setView(aboutBinding.root);
                        aboutBuilder.show();
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.version)));
                    }
                }
                return;
            default:
                androidx.fragment.app.Fragment policyFragment = this.owner;
                Intrinsics.checkNotNullParameter(policyFragment, "this$0");
                try {
                    // The page address is the native base URL with a fixed path appended;
                    // ACTION_VIEW lets any app able to show it handle the intent.
                    String concat = NativeObject.INSTANCE.baseUrl() + "myheroacademia/v3/privacy_policy.html";
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(concat));
                    policyFragment.startActivity(intent);
                    return;
                } catch (Exception e) {
                    // The log tag uses frame 2 of the current stack trace with its package
                    // stripped, e.g. a.b.Caller becomes Caller; a name without a dot stays whole
                    // because lastIndexOf returns -1.
                    String className = new Throwable().getStackTrace()[2].getClassName();
                    if (className == null) {
                        className = "null";
                    } else {
                        className = className.substring(className.lastIndexOf(".") + 1);
                    }
                    Log.e("WALL_myheroacademia3#" + className, "showPrivacyPolicy", e);
                    e.printStackTrace();
                    return;
                }
        }
    }
}
