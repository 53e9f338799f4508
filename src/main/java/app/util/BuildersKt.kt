/*
 * Gathers standalone helpers: okio-style byte-range checks and hex output, task-runner logging,
 * Android pixel and theme lookups, duration and period formatting, and conversions between Result
 * and the completion values kotlinx.coroutines stores. They share no state and depend only on
 * their arguments, the system Resources or the given Context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.util

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import androidx.annotation.AttrRes
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import okio.SegmentedByteString
import okio.internal.HEX_DIGIT_CHARS

internal fun Task.logMessage(r: TaskQueue, guidance: String) {
    // Left-justifies the guidance to 22 characters so task names line up in the log, at FINE
    // level.
    TaskRunner.logger.fine("${r.name} ${"%-22s".format(guidance)}: $name")
}

/** Returns true if the bytes at `this[aOffset..aOffset + byteCount)` equal `b[bOffset..bOffset + byteCount)`. */
internal fun ByteArray.regionEquals(
  aOffset: Int,
  b: ByteArray,
  bOffset: Int,
  byteCount: Int
): Boolean {
    for (i in 0 until byteCount) {
        if (this[i + aOffset] != b[i + bOffset]) return false
    }
    return true
}

internal fun checkBounds(size: Long, offset: Long, byteCount: Long) {
    // ORing the two values is negative when either one is, and comparing size - offset avoids
    // overflowing offset + byteCount, so size 10, offset 8, byteCount 3 throws.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

/**
 * Uses the system display density rather than a Context, and rounds to the nearest pixel: 4.dp at
 * density 2.75 gives 11.
 */
internal val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

internal val Int.sp: Int
    get() = (this * Resources.getSystem().displayMetrics.scaledDensity).roundToInt()

internal fun Context.themeColor(@AttrRes attrRes: Int): Int {
    val typedValue = TypedValue()
    val theme = theme
    theme.resolveAttribute(attrRes, typedValue, true)
    val styleRes = typedValue.data
    // Reads index 0 with -1 as the fallback, then recycles the TypedArray.
    return intArrayOf(attrRes)
        .let {
            obtainStyledAttributes(styleRes, it)
                .let { array ->
                    array.getColor(0, -1)
                        .also {
                            array.recycle()
                        }
                }
        }
}


internal fun Context.resolveThemeAttr(@AttrRes attrRes: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrRes, typedValue, true)
    // A nonzero resourceId means the attribute points at a resource, which is returned; otherwise
    // the inline value is returned.
    return if (typedValue.resourceId != 0)
        typedValue.resourceId
    else
        typedValue.data
}

fun formatDuration(ns: Long): String {
    // Rounds half away from zero and switches unit at 999_500, so 1_500_000 ns gives "2 ms", which
    // the %6s padding right-aligns to six characters.
    val s = when {
        ns <= -999_500_000 -> "${(ns - 500_000_000) / 1_000_000_000} s "
        ns <= -999_500 -> "${(ns - 500_000) / 1_000_000} ms"
        ns <= 0 -> "${(ns - 500) / 1_000} \u00B5s"
        ns < 999_500 -> "${(ns + 500) / 1_000} \u00B5s"
        ns < 999_500_000 -> "${(ns + 500_000) / 1_000_000} ms"
        else -> "${(ns + 500_000_000) / 1_000_000_000} s "
    }
    return "%6s".format(s)
}

fun getPeriodForIndex(periodLengthIndex: Int): Long {
    // Indexes 0 and 3 to 6 have their own values; 2 and any other index fall back to 120.
    return when (periodLengthIndex) {
        0 -> 30L
        1 -> 60L
        3 -> 60 * 6L
        4 -> 60 * 12L
        5 -> 60 * 24L
        6 -> 60 * 24 * 3L
        else -> 60 * 2L
    }
}

fun <T> wrapResult(result: Result<T>, onCancellation: ((cause: Throwable) -> Unit)?): Any? {
    val exception = result.exceptionOrNull()
    return if (exception == null) {
        val value = result.getOrNull()
        // With a cancellation handler the value is wrapped so the handler stays attached to it.
        if (onCancellation != null) CompletedWithCancellation(value, onCancellation) else value
    } else {
        CompletedExceptionally(exception)
    }
}

fun CoroutineScope.startCoroutine(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // The coroutine classes that launch makes are private to kotlinx.coroutines, so launch makes them here. For a lazy
    // start the job runs on its first start or join.
    return launch(context, start, block)
}

fun <T> unwrapResult(value: T, continuation: Continuation<T>): Result<T> {
    return if (value is CompletedExceptionally) Result.failure(value.cause) else Result.success(value)
}

fun SegmentedByteString.binarySearchIndex(pos: Int): Int {
    // The directory holds cumulative sizes, so search for pos + 1 and turn a miss into its insert position.
    val i = directory.binarySearch(pos + 1, 0, segments.size)
    // With segment sizes 3 and 4 the directory starts 3, 7: pos 2 finds 3 at index 0, while pos 3
    // misses and maps to segment 1.
    return if (i < 0) i.inv() else i
}

internal fun Byte.toHex(): String {
    val digits = HEX_DIGIT_CHARS
    // High nibble first, so a byte of 0x3C gives "3c".
    return charArrayOf(digits[(toInt() shr 4) and 0xf], digits[toInt() and 0xf]).concatToString()
}


internal fun googleAppId(context: Context, packageName: String?, appIdFromClient: String?): String? {
    Objects.requireNonNull(context, "null reference")
    // Uses the client id unless it is null or empty, else the context's package name.
    return ResourceLookup.getString(
        "google_app_id",
        context.resources,
        if (TextUtils.isEmpty(appIdFromClient)) ResourceLookup.getPackageName(context) else appIdFromClient
    )
}


fun lookupValue(key: String?, keys: Array<String?>, values: Array<String?>): String? {
    // Stops at the shorter array and returns the first matching key's value; a null key matches a
    // null entry, and no match gives null.
    val count = minOf(keys.size, values.size)
    for (i in 0 until count) if (key == keys[i]) return values[i]
    return null
}
