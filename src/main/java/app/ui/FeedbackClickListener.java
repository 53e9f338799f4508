/*
 * Builds a send-email intent aimed at one mail app package, with the recipient and subject read
 * from string resources, and starts it from the clicked view's context. One shared instance serves
 * as the listener, and a failed start shows a toast and logs the exception.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.selsarex.app.wallpaper.myheroacademia.R;
import kotlin.jvm.internal.Intrinsics;
import logging.ErrorLogger;

public final class FeedbackClickListener implements View.OnClickListener {
    public static final FeedbackClickListener instance = new FeedbackClickListener();

    @Override
    public final void onClick(View it) {
        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        final Intent sendIntent = new Intent(
                Intent.ACTION_SEND,
                Uri.parse("mailto:")
        );
        sendIntent.setType("message/rfc822");
        sendIntent.setPackage("com.google.android.gm");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.gmail)});
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.report_title) + " " + context.getString(R.string.app_name));
        // The body goes out empty, so the user writes the whole message.
        String message = "";
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        try {
            context.startActivity(sendIntent);
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.no_email), Toast.LENGTH_SHORT).show();
            // Frame 2 sits two calls above onClick, and its class name is cut after the last dot,
            // e.g. "a.b.Caller" becomes "Caller".
            String className = new Throwable().getStackTrace()[2].getClassName();
            ErrorLogger.logException("WALL_myheroacademia3#", className == null ? "null" : className.substring(className.lastIndexOf(".") + 1), "feedbackApp", e);
        }
    }
}
