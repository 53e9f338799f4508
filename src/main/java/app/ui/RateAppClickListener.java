package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.selsarex.app.wallpaper.myheroacademia.R;

/**
 * The rate row: opens this app's page in the store app, or says that no store app is installed. Stateless, so one
 * instance serves every view.
 */
public final class RateAppClickListener implements View.OnClickListener {
    public static final RateAppClickListener instance = new RateAppClickListener();

    @Override
    public final void onClick(View it) {
        Context context = it.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The market: scheme with this package name opens this app's own listing.
        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        // Pinning the store app's package keeps other market: handlers from taking the intent.
        // Without that app installed, startActivity throws and the toast shows.
        intent.setPackage("com.android.vending");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignore) {
            Toast.makeText(context, context.getString(R.string.unable_to_find_market_app), Toast.LENGTH_SHORT).show();
        }
    }
}
