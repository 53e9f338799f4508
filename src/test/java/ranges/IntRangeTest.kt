/*
 * Checks emptiness, equality, hashing, toString and iteration bounds of IntRange and
 * IntProgression.
 */
package ranges

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IntRangeTest {

    @Test
    fun emptinessAndEqualityOfRanges() {
        assertTrue(IntRange.EMPTY.isEmpty())
        assertTrue(IntRange(5, 4).isEmpty())
        assertFalse(IntRange(4, 4).isEmpty())
        // Any empty range equals EMPTY and hashes to -1, whatever its bounds.
        assertEquals(IntRange(9, 3), IntRange.EMPTY)
        assertEquals(-1, IntRange(9, 3).hashCode())
        assertEquals("2..4", IntRange(2, 4).toString())
    }

    @Test
    fun iterationStopsOnTheLastReachableValue() {
        assertEquals(listOf(2, 3, 4), IntRange(2, 4).toList())
        assertEquals(emptyList<Int>(), IntRange.EMPTY.toList())
        // 10 stepping by -3 stops at 1 because -2 would pass 0. 1 stepping by 3 stops at 7 because
        // 10 would pass 9, so last is 7, not 9.
        assertEquals(listOf(10, 7, 4, 1), IntProgression(10, 0, -3).toList())
        assertEquals(listOf(1, 4, 7), IntProgression(1, 9, 3).toList())
        assertEquals(7, IntProgression(1, 9, 3).last)
    }
}
