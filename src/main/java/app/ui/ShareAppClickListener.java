/*
 * Opens the system share chooser with a plain-text recommendation of this app, using the clicked
 * view's context; a single shared instance serves every view since it keeps no state.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selsarex.app.wallpaper.myheroacademia.R;

import kotlin.jvm.internal.Intrinsics;
import logging.ErrorLogger;
import diagnostics.CallerStackHelper;

public final class ShareAppClickListener implements android.view.View.OnClickListener {
    public static final ShareAppClickListener instance = new ShareAppClickListener();

    @Override
    public final void onClick(View view) {
        Context context;
        context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
            // The text is a localized recommendation followed by the store page address built from
            // this package name.
            intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.recommend_you) + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose_one)));
        } catch (Exception e) {
            // Any exception while building or starting the chooser is logged, tagged with the
            // simple class name from stack frame 2, and not rethrown.
            String className = CallerStackHelper.getStackTrace()[2].getClassName();
            ErrorLogger.logException("WALL_myheroacademia3#", className == null ? "null" : className.substring(className.lastIndexOf(".") + 1), "shareApp", e);
        }
    }
}
