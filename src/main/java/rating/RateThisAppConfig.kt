package rating

import androidx.appcompat.app.AlertDialog
import java.lang.ref.WeakReference
import java.util.Date

/** The rate-this-app state that MainActivity reads from the "RateThisApp" preferences, and its rule. */
object RateThisAppConfig {

    /** The dialog shows once the app was installed installDays ago and asked later as long ago, or after launchTimes launches. */
    data class RateThisAppRule(val installDays: Int, val launchTimes: Int)

    var rule = RateThisAppRule(3, 5)
    var installDate = Date()
    var launchTimes = 0
    var optOut = false
    var askLaterDate = Date()
    /**
     * Weak, so a kept dialog does not keep its activity alive.
     */
    var dialogRef: WeakReference<AlertDialog>? = null
}
