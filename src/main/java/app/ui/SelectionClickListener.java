/*
 * Turns a tap on one of WallpaperOptionSheet's options into a call to its listener: kind 0 reports
 * option 1, kind 1 option 2 and any other kind option 3. The sheet is dismissed after every tap,
 * even when no listener is set.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; values other than 0 and 1 all map to option 3, e.g. kind 2 or
     * 7.
     */
    public final int kind;
    public final WallpaperOptionSheet owner;

    public SelectionClickListener(WallpaperOptionSheet wallpaperOptionSheet, int kind) {
        this.kind = kind;
        this.owner = wallpaperOptionSheet;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0:
                WallpaperOptionSheet wallpaperOptionSheet = this.owner;
                Intrinsics.checkNotNullParameter(wallpaperOptionSheet, "this$0");
                WallpaperOptionSheet.OptionListener optionListener = wallpaperOptionSheet.getListener();
                // A null listener is skipped, so a tap with no listener only closes the sheet.
                if (optionListener != null) {
                    optionListener.onOptionSelected(1);
                }
                wallpaperOptionSheet.dismiss();
                return;
            case 1:
                WallpaperOptionSheet wallpaperOptionSheet2 = this.owner;
                Intrinsics.checkNotNullParameter(wallpaperOptionSheet2, "this$0");
                WallpaperOptionSheet.OptionListener optionListener2 = wallpaperOptionSheet2.getListener();
                if (optionListener2 != null) {
                    optionListener2.onOptionSelected(2);
                }
                wallpaperOptionSheet2.dismiss();
                return;
            default:
                WallpaperOptionSheet wallpaperOptionSheet3 = this.owner;
                Intrinsics.checkNotNullParameter(wallpaperOptionSheet3, "this$0");
                WallpaperOptionSheet.OptionListener optionListener3 = wallpaperOptionSheet3.getListener();
                if (optionListener3 != null) {
                    optionListener3.onOptionSelected(3);
                }
                wallpaperOptionSheet3.dismiss();
                return;
        }
    }
}
