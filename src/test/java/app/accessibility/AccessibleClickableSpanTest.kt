/*
 * Checks that clicking an AccessibleClickableSpan performs an accessibility action on the node its
 * provider wraps and passes the span id in the arguments. A Robolectric shadow records the action
 * and id instead of performing it.
 */
package app.accessibility

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccessibleClickableSpanTest {

    @Test
    fun clickPerformsTheActionWithTheSpanId() {
        val view = View(RuntimeEnvironment.getApplication())
        val node = AccessibilityNodeInfo.obtain(view)
        var performed: Pair<Int, Int>? = null
        shadowOf(node).setOnPerformActionListener { action, arguments: Bundle? ->
            performed = action to arguments!!.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID")
            true
        }
        // 3 is the span id and 42 the action the click performs, as the assertion pairs them.
        AccessibleClickableSpan(3, AccessibilityProvider(AccessibilityNodeInfoCompat.wrap(node)), 42).onClick(view)
        assertEquals(42 to 3, performed)
    }
}
