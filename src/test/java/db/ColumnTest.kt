/*
 * Checks that ComputedColumn.getValue runs its source lambda exactly once yet returns -1, that
 * toString gives its fourth argument and that owner stays null.
 */
package db

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ColumnTest {

    @Test
    fun computedColumnCallsItsSourceAndGivesMinusOne() {
        var calls = 0
        val column = ComputedColumn({ calls++ }, "label", false, "total", true)
        assertEquals(-1L, column.getValue())
        assertEquals(1, calls)
        assertEquals("total", column.toString())
        assertNull(column.owner)
    }
}
