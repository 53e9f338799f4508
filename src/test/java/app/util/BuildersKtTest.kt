/*
 * Checks small app.util helpers: duration formatting, interval minutes, byte-range checks and hex,
 * okio segment search, coroutine result wrapping and key/value lookups. The file-level Suppress
 * lets the tests name kotlinx.coroutines internals such as CompletedExceptionally and
 * CompletedWithCancellation, which wrapResult produces.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import okio.Buffer
import okio.SegmentedByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class BuildersKtTest {

    @Test
    fun durationsRoundToTheNearestUnitInSixColumns() {
        // Input is in nanoseconds and halves round up. 1_500_000 ns is 1.5 ms and prints as 2.
        // 999_600 ns rounds to 1000 µs and so moves up to ms, while 999_499 stays at 999 µs. Each
        // result is six characters: the number right-aligned in three, a space, then the unit
        // padded to two.
        assertEquals("  2 ms", formatDuration(1_500_000))
        assertEquals("  1 ms", formatDuration(999_600))
        assertEquals("999 µs", formatDuration(999_499))
        assertEquals("  0 µs", formatDuration(0))
        // Negative values keep the sign in the number column, and -1.5 rounds away from zero to
        // -2.
        assertEquals(" -2 µs", formatDuration(-1_500))
        assertEquals(" -2 ms", formatDuration(-1_500_000))
        assertEquals("  2 s ", formatDuration(1_500_000_000))
        assertEquals(" -2 s ", formatDuration(-1_500_000_000))
    }

    @Test
    fun intervalIndexesGiveMinutesWithTwoHoursForTheRest() {
        // Indexes 0 to 6 map to 30 through 4320 minutes; index 7, past the table, falls back to
        // 120.
        assertEquals(listOf(30L, 60L, 120L, 360L, 720L, 1440L, 4320L, 120L), (0..7).map { getPeriodForIndex(it) })
    }

    @Test
    fun byteRangesCompareCheckAndPrintAsHex() {
        assertTrue(byteArrayOf(1, 2, 3).regionEquals(1, byteArrayOf(9, 2, 3), 1, 2))
        assertFalse(byteArrayOf(1, 2, 3).regionEquals(0, byteArrayOf(9, 2, 3), 0, 2))
        assertTrue(byteArrayOf().regionEquals(0, byteArrayOf(), 0, 0))
        // checkBounds(size, offset, count) passes when offset + count reaches exactly size (4 + 6
        // = 10). It throws when the sum exceeds size (5 + 6), when offset is negative, or when
        // count is Long.MAX_VALUE.
        checkBounds(10, 4, 6)
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { checkBounds(10, 5, 6) }
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { checkBounds(10, -1, 1) }
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { checkBounds(10, 1, Long.MAX_VALUE) }
        assertEquals("ff", (-1).toByte().toHex())
        assertEquals("0a", 10.toByte().toHex())

        // 20_000 bytes fill more than one okio segment, so snapshot() returns a
        // SegmentedByteString. binarySearchIndex maps byte 0 to the first segment and the last
        // byte to the last segment.
        val bytes = Buffer().write(ByteArray(20_000)).snapshot() as SegmentedByteString
        assertEquals(0, bytes.binarySearchIndex(0))
        assertEquals(bytes.segments.size - 1, bytes.binarySearchIndex(19_999))
    }

    @Test
    fun coroutineResultsWrapAndUnwrap() {
        val failure = IllegalStateException("x")
        val onCancel: (Throwable) -> Unit = {}
        // A success with no cancellation callback wraps to its bare value. With a callback it
        // becomes CompletedWithCancellation holding that callback, and a failure becomes
        // CompletedExceptionally. unwrapResult turns these back into a Result, and turns null into
        // success(null).
        assertEquals("v", wrapResult(Result.success("v"), null))
        assertSame(onCancel, (wrapResult(Result.success("v"), onCancel) as CompletedWithCancellation).onCancellation)
        val wrapped = wrapResult(Result.failure<String>(failure), onCancel)
        assertSame(failure, (wrapped as CompletedExceptionally).cause)
        val continuation = Continuation<Any?>(EmptyCoroutineContext) {}
        assertSame(failure, unwrapResult<Any?>(wrapped, continuation).exceptionOrNull())
        assertEquals(Result.success(null), unwrapResult<Any?>(null, continuation))

        var ran = false
        // A LAZY start must not run the block until join() starts it.
        val job = GlobalScope.startCoroutine(start = CoroutineStart.LAZY) { ran = true }
        assertFalse(ran)
        runBlocking { job.join() }
        assertTrue(ran)
    }

    @Test
    fun lookupsFindTheFirstMatchOrNothing() {
        // lookupValue returns the value at the first index whose key matches, here index 1, giving
        // "b". When that index has no value in the shorter array, it returns null instead of
        // throwing.
        assertEquals("b", lookupValue("k", arrayOf("x", "k", "k"), arrayOf("a", "b", "c")))
        assertNull(lookupValue("k", arrayOf("x", "k"), arrayOf("a")))
        val app = RuntimeEnvironment.getApplication()
        assertNull(googleAppId(app, null, null))
        assertEquals(app.getString(com.selsarex.app.wallpaper.myheroacademia.R.string.app_name),
            ResourceLookup.getString("app_name", app.resources, app.packageName))
    }
}
