/*
 * Checks the codes HeartbeatController.getHeartbeatCode returns as the per-tag and global daily
 * records in the heartbeat_storage preferences are used up or become due again.
 */
package heartbeat

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HeartbeatControllerTest {

    @Test
    fun codesRankTheAppAndGlobalDailyRecords() {
        val app = RuntimeEnvironment.getApplication()
        val controller = HeartbeatController(app, setOf(HeartbeatTag()))
        // On the first call both records are due, giving 4. A repeat on the same day gives 1.
        // Another tag, whose own record is due but whose global one is already written, gives 2.
        assertEquals(4, controller.getHeartbeatCode("fire-app"))
        assertEquals(1, controller.getHeartbeatCode("fire-app"))
        assertEquals(2, controller.getHeartbeatCode("fire-other"))
        // A global record from an earlier day is due again.
        app.getSharedPreferences("heartbeat_storage", Context.MODE_PRIVATE).edit().putLong("fire-global", 0L).commit()
        // fire-app's own record was written today, so only the reset global record is due, giving
        // 3.
        assertEquals(3, controller.getHeartbeatCode("fire-app"))
    }
}
