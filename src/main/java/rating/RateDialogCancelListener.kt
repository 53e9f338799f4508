package rating

import android.app.Activity
import android.content.DialogInterface

/** Cancelling the rate dialog asks later. */
class RateDialogCancelListener(private val activity: Activity) : DialogInterface.OnCancelListener {

    /**
     * Any cancel, not only a button, counts as asking later.
     */
    override fun onCancel(dialog: DialogInterface) = RateDialogClickListener.askLater(activity)
}
