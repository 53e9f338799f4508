/*
 * Handles the rate dialog's buttons, choosing by the index fixed at construction and not by the
 * button argument Android passes, so each button needs its own instance. Rating opens the store
 * page and then opts out. The companion's optOut and askLater write to the "RateThisApp"
 * preferences; RateDialogCancelListener also calls askLater.
 */
package rating

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.selsarex.app.wallpaper.myheroacademia.R
import java.util.Date

/** The rate dialog's buttons: 0 rates now (the store page, then never again), 1 asks later, 2 never asks again. */
class RateDialogClickListener(private val activity: Activity, private val which: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, button: Int) {
        // The button parameter is ignored here; only which picks the branch.
        when (which) {
            0 -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Without a store app only a toast shows, and the user is still opted out
                    // below.
                    Toast.makeText(activity, R.string.unable_to_find_market_app, Toast.LENGTH_SHORT).show()
                }
                optOut(activity)
            }
            1 -> askLater(activity)
            else -> optOut(activity)
        }
    }

    companion object {

        fun optOut(context: Context) {
            // Mode 0 is a private preferences file; apply writes it in the background.
            context.getSharedPreferences("RateThisApp", 0).edit().putBoolean("rta_opt_out", true).apply()
        }

        /** Counts install days and launches again from now. */
        fun askLater(context: Context) {
            // Removing the install date and launch count restarts both counters, and the ask-later
            // stamp is set to now.
            context.getSharedPreferences("RateThisApp", 0).edit()
                .remove("rta_install_date")
                .remove("rta_launch_times")
                .putLong("rta_ask_later_date", Date().time)
                .apply()
        }
    }
}
