/*
 * Robolectric tests for small helpers: clamping, comparing and wrapping numbers, IntProgression
 * steps and direction, colour lightness and blending, corner treatments picked by an index,
 * suppressed exceptions, and LiveData observed under a lifecycle. Each test calls the helpers
 * directly and shares no state with the others.
 */
package alarm

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ranges.IntProgression

@RunWith(RobolectricTestRunner::class)
class WallpaperHelpersTest {

    @Test
    fun numbersClampCompareAndWrap() {
        // Values outside the range clamp to the nearest bound, and a range whose minimum is above
        // its maximum throws.
        assertEquals(10, 15.coerceIn(0, 10))
        assertEquals(0, (-3).coerceIn(0, 10))
        assertThrows(IllegalArgumentException::class.java) { 5.coerceIn(10, 0) }
        // Null sorts before any value, and two nulls compare equal.
        assertEquals(0, compareValues<String>(null, null))
        assertEquals(-1, compareValues(null, "a"))
        assertEquals(1, compareValues("a", null))
        // A quarter of the way from 10 to 20 is 12.5; the 3-4 legs give a distance of 5.
        assertEquals(12.5f, lerp(10f, 20f, 0.25f))
        assertEquals(5f, distance(0f, 0f, 3f, 4f))
        // The result is never negative: -7 wraps to 2, not -1.
        assertEquals(2, positiveModulo(-7, 3))
        // hashLong matches Long.hashCode, which XORs the value's two 32-bit halves.
        assertEquals(java.lang.Long.hashCode(0x1234_5678_9abcL), 0x1234_5678_9abcL.hashLong())
        assertTrue(2.isOneOrTwo())
        assertFalse(3.isOneOrTwo())
    }

    @Test
    fun rangesKeepTheirDirection() {
        // withStep keeps the descending direction and takes only the step's size: 10 down to 6 by
        // 2 gives 10, 8, 6.
        assertEquals(listOf(10, 8, 6), IntProgression(10, 6, -1).withStep(2).toList())
        // A zero step is rejected.
        assertThrows(IllegalArgumentException::class.java) { IntProgression(1, 3, 1).withStep(0) }
        // intProgressionFrom excludes its end, so 2 to 5 gives 2, 3, 4, and an end at
        // Int.MIN_VALUE gives nothing.
        assertEquals(listOf(2, 3, 4), intProgressionFrom(2, 5).toList())
        assertTrue(intProgressionFrom(2, Int.MIN_VALUE).isEmpty())
        assertEquals(listOf(3, 2, 1), downTo(3, 1).toList())
    }

    @Test
    fun coloursShapesAndSuppressedErrors() {
        assertTrue(isLightColor(Color.WHITE))
        assertFalse(isLightColor(Color.TRANSPARENT))
        assertFalse(isLightColor(Color.BLACK))
        // The colour's own alpha is scaled: white at half over black is mid grey.
        assertEquals(128f, Color.red(blendColorAlpha(Color.BLACK, Color.WHITE, 0.5f)).toFloat(), 1f)
        // Index 1 picks the cut corner, and 7 gives the rounded one.
        assertTrue(createInterpolator(1) is CutCornerTreatment)
        assertTrue(createInterpolator(7) is RoundedCornerTreatment)
        val error = IllegalStateException()
        error.addSuppressed(error)
        assertEquals(0, error.suppressed.size)
        error.addSuppressed(RuntimeException())
        assertEquals(1, error.suppressed.size)
    }

    @Test
    fun liveDataValuesReachTheBlockWhileStarted() {
        // A lifecycle moved to STARTED by hand, so the observer is active at once.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        owner.registry.currentState = Lifecycle.State.STARTED
        val seen = mutableListOf<Int>()
        val data = MutableLiveData(1)
        // The value held when observing starts, 1, arrives first and the change to 2 follows, in
        // that order.
        data.observeLiveData(owner) { seen.add(it) }
        data.value = 2
        assertEquals(listOf(1, 2), seen)
    }
}
