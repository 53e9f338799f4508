package rating

import android.content.DialogInterface
import android.view.KeyEvent

/** Back on the rate dialog cancels it, which asks later. Stateless, so one instance serves every dialog. */
class RateDialogKeyListener : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Other keys are left to the dialog.
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        // Back is consumed on key down too, so the dialog cancels once, on release.
        if (event.action == KeyEvent.ACTION_UP) dialog.cancel()
        return true
    }

    companion object {
        @JvmField
        val INSTANCE = RateDialogKeyListener()
    }
}
