/*
 * Applies a theme choice from the settings theme dialog: kind 0 sets theme 1, kind 1 sets 2 and
 * any other kind sets -1, each through the fragment's view model, then dismisses the dialog it was
 * created with. SettingsClickListener creates one per row after the dialog is shown.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeOptionClickListener implements android.view.View.OnClickListener {
    /**
     * The dialog that holds the tapped row; it must already exist when this listener is built.
     */
    public final androidx.appcompat.app.AlertDialog dialog;
    public final int kind;
    public final SettingsFragment owner;

    public ThemeOptionClickListener(SettingsFragment settingsFragment, androidx.appcompat.app.AlertDialog dialog, int kind) {
        this.kind = kind;
        this.owner = settingsFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0:
                SettingsFragment settingsFragment = this.owner;
                androidx.appcompat.app.AlertDialog lightDialog = this.dialog;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Values match the stored key_theme meaning read in SettingsClickListener: 1
                // light, 2 dark, -1 system.
                settingsFragment.getViewModel().setTheme(1);
                lightDialog.dismiss();
                return;
            case 1:
                SettingsFragment settingsFragment2 = this.owner;
                androidx.appcompat.app.AlertDialog darkDialog = this.dialog;
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                settingsFragment2.getViewModel().setTheme(2);
                darkDialog.dismiss();
                return;
            default:
                SettingsFragment settingsFragment3 = this.owner;
                androidx.appcompat.app.AlertDialog systemDialog = this.dialog;
                Intrinsics.checkNotNullParameter(settingsFragment3, "this$0");
                settingsFragment3.getViewModel().setTheme(-1);
                systemDialog.dismiss();
                return;
        }
    }
}
