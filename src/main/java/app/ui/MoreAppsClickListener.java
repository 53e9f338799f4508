/*
 * Opens the developer's store page, whose id comes from a string resource, in the store app named
 * by package, through one shared listener instance. A missing store app gives a toast, while any
 * other failure is logged with a short class name and shows no toast.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.selsarex.app.wallpaper.myheroacademia.R;
import kotlin.jvm.internal.Intrinsics;
import logging.ErrorLogger;
import diagnostics.CallerStackHelper;

public final class MoreAppsClickListener implements View.OnClickListener {
    public static final MoreAppsClickListener instance = new MoreAppsClickListener();

    @Override
    public final void onClick(View it) {
        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=" + context.getString(R.string.dev_id)));
        intent.setPackage("com.android.vending");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignore) {
            Toast.makeText(context, context.getString(R.string.unable_to_find_market_app), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Only the text after the last dot of the frame's class name is logged, e.g.
            // "a.b.Caller" gives "Caller".
            String className = CallerStackHelper.getStackTrace()[2].getClassName();
            ErrorLogger.logException("WALL_myheroacademia3#", className == null ? "null" : className.substring(className.lastIndexOf(".") + 1), "showMoreApps", e);
        }
    }
}
