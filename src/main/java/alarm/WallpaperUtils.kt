/*
 * Groups small helpers used across the app: integer, range and comparison utilities, Material
 * shape, elevation and theme lookups, colour blending, and a coroutine resume helper. The
 * wallpaper alarm functions work as a set: createAlarmIntent builds the broadcast intent, and
 * scheduleWallpaperChanger, cancelWallpaperAlarm and hasAlarmIntent each look up a PendingIntent
 * with that intent and request code 10000, so all three refer to the same alarm.
 * scheduleWallpaperChanger cancels any existing alarm before setting a new repeating one.
 * rescheduleIfNeeded reads WallpaperPrefs and schedules only when auto change is enabled and no
 * matching PendingIntent exists.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.image.WallpaperPrefs
import app.util.getPeriodForIndex
import com.google.android.material.internal.ViewUtils
import com.google.android.material.resources.MaterialAttributes
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.selsarex.app.wallpaper.service.AlarmReceiver
import androidx.core.graphics.ColorUtils
import ranges.IntProgression
import ranges.IntRange
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion
import logging.logd
import logging.loge
import kotlin.coroutines.Continuation
import kotlin.math.hypot

/**
 * Clamps into the closed range, e.g. 15.coerceIn(0, 10) gives 10 and -3 gives 0; a reversed range
 * such as (10, 0) throws instead of clamping.
 */
internal fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Null sorts before any non-null value, and identical references (including two nulls) give 0
 * before the unchecked cast is reached.
 */
internal fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}


/**
 * Do a linear interpolation between [a] and [b].
 * @param a The start point in the interpolation.
 * @param b The end point in the interpolation
 * @param t The amount of the perform the interpolation from [a] to [b]. This is a value that
 * is nominally between 0 and 1.
 */
internal fun lerp(a: Float, b: Float, t: Float): Float {
    // Weights b by t and a by the rest, e.g. a = 0, b = 8, t = 0.25 gives 2; t outside 0..1
    // extrapolates beyond the endpoints.
    return t * b + (1.0f - t) * a
}

internal fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    return hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()
}

/**
 * Type 1 gives a cut corner; 0 and every other value fall back to a rounded corner.
 */
internal fun createInterpolator(interpolatorType: Int): CornerTreatment {
    return when(interpolatorType) {
        0 -> {
            RoundedCornerTreatment()
        }
        1 -> {
            CutCornerTreatment()
        }
        else -> {
            RoundedCornerTreatment()
        }
    }
}

internal fun Context.resolveThemeInt(
    @AttrRes attr: Int,
    default: Int
): Int {
    // Returns default when the theme has no value for attr.
    return MaterialAttributes.resolve(this, attr)?.data ?: default
}

/**
 * Shifts a negative remainder into range, e.g. -7 % 3 is -1, which becomes 2.
 */
internal fun positiveModulo(number: Int, divisor: Int): Int {
    val mod = number % divisor
    return if (mod < 0) mod + divisor else mod
}

/**
 * The new step's sign follows the receiver's direction, so a descending progression stays
 * descending with the larger magnitude.
 */
internal fun IntProgression.withStep(step: Int): IntProgression {
    require(step > 0) { "Step must be positive, was: $step." }
    return IntProgression(first, last, if (this.step > 0) step else -step)
}

/**
 * Subtracting 1 from Int.MIN_VALUE would wrap to Int.MAX_VALUE, so that end yields EMPTY;
 * otherwise (0, 5) becomes 0..4.
 */
internal fun intProgressionFrom(start: Int, endExclusive: Int): IntRange {
    return if (endExclusive > Int.MIN_VALUE) IntRange(start, endExclusive - 1) else IntRange.EMPTY
}

internal fun downTo(start: Int, endInclusive: Int): IntProgression {
    return IntProgression(start, endInclusive, -1)
}

internal fun View.resolveViewThemeInt(attr: Int): Int {
    val name = this::class.java.canonicalName
    // The view's canonical class name is passed so a failed lookup throws with that name attached.
    return MaterialAttributes.resolveOrThrow(context, attr, name)
}

/**
 * Folds the high 32 bits into the low 32 before truncating, so both halves affect the Int.
 */
internal fun Long.hashLong(): Int = (this xor (this ushr 32)).toInt()

internal fun View.syncElevation(shadowDrawable: MaterialShapeDrawable) {
    // Bail if the shadow isn't going to be drawn at all.
    val shadowConfig = shadowDrawable.isElevationOverlayEnabled
    if (!shadowConfig) {
        return
    }

    // Sync the elevation values.
    val elevation = ViewUtils.getParentAbsoluteElevation(this)
    // Assigning and invalidating only on change avoids redrawing when the elevation is already
    // current.
    if (shadowDrawable.parentAbsoluteElevation != elevation) {
        shadowDrawable.parentAbsoluteElevation = elevation
        shadowDrawable.invalidateSelf()
    }
}

internal fun setDrawableRadius(view: View, radius: Float) {
    val background = view.background
    // Backgrounds that are not MaterialShapeDrawable are left untouched; despite the parameter
    // name, the value is written to elevation.
    if (background is MaterialShapeDrawable) {
        if (background.elevation != radius) {
            background.elevation = radius
            background.invalidateSelf()
        }
    }
}

internal fun Int.isOneOrTwo(): Boolean = this == 1 || this == 2

internal fun isLightColor(color: Int): Boolean {
    // Transparent counts as not light whatever its luminance; otherwise luminance must exceed 0.5.
    return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5
}

@ColorInt
internal fun blendColorAlpha(
    @ColorInt background: Int,
    @ColorInt color: Int,
    alpha: Float
): Int {
    val originColorAlpha = Color.alpha(color)
    // Scales the colour's own alpha, e.g. alpha 200 with alpha factor 0.5 gives 100, before
    // compositing over background.
    val dynamicAlpha = alpha * originColorAlpha
    val finalColor = ColorUtils.setAlphaComponent(color, Math.round(dynamicAlpha))
    return ColorUtils.compositeColors(finalColor, background)
}

internal fun createDefaultState() = d7.e_2(0)

internal fun Throwable.addSuppressed(exception: Throwable) {
    // Java's addSuppressed throws when given the same throwable, so self-suppression is skipped.
    if (this !== exception) {
        (this as java.lang.Throwable).addSuppressed(exception)
    }
}

internal fun <T> LiveData<T>.observeLiveData(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    // The observer is bound to lifecycleOwner, so block runs only while that owner is active.
    this.observe(lifecycleOwner, Observer(block))
}

internal fun Context.createAlarmIntent(): Intent = Intent(this, AlarmReceiver::class.java)
    .apply {
        // The action takes part in intent matching, so scheduling, cancelling and lookup must all
        // build the intent here to find the same PendingIntent.
        action = "com.selsarex.app.wallpaper.myheroacademia.ALARM"
    }

internal fun Context.scheduleWallpaperChanger(timeInMinute: Long) {
    try {
        "createScheduleWallpaperChanger - timeInMinute: $timeInMinute".logd()

        // Cancelling first leaves only one repeating alarm for this intent.
        cancelWallpaperAlarm()

        val requestCode = 10000
        val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = PendingIntent.getBroadcast(this, requestCode, this.createAlarmIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val interval = timeInMinute

        // Minutes to milliseconds, e.g. 15 gives 900000; the first fire is one full interval after
        // now, not immediately.
        val alarmInterval = interval * 60 * 1000
        val timeToRefresh = SystemClock.elapsedRealtime() + alarmInterval

        alarmManager.setRepeating(
            AlarmManager.ELAPSED_REALTIME_WAKEUP, timeToRefresh, alarmInterval,
            pendingIntent
        )
    }
    catch (e: Exception) {
        // Failures are logged and swallowed, so the caller cannot tell whether an alarm was set.
        loge("createScheduleWallpaperChanger", e)
    }
}

fun Context.cancelWallpaperAlarm() {
    try {
        val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, and then nothing is
        // cancelled.
        val pendingIntent = PendingIntent.getBroadcast(this, 10000, this.createAlarmIntent(), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
        pendingIntent?.apply {
            alarmManager.cancel(this)
        }
    }
    catch (e: Exception) {
        loge("cancelScheduleWallpaperChanger", e)
    }
}

internal fun Context.rescheduleIfNeeded() {
    val wallpaperPrefs = WallpaperPrefs.getInstance(this)
    val hasAlarm = hasAlarmIntent()
    val autoWallpaperEnable = wallpaperPrefs.isAutoChangerEnabled
    "onCreate - hasAlarm: $hasAlarm - autoWallpaperEnable: $autoWallpaperEnable".logd()
    // Skips scheduling when an alarm already exists, so calling this repeatedly does not restart
    // the countdown.
    if (autoWallpaperEnable && !hasAlarm) {
        val timeInterval = wallpaperPrefs.getTimeIntervalIndex()
        val timeInMinute = getPeriodForIndex(timeInterval)
        this.scheduleWallpaperChanger(timeInMinute)
    }
}

internal fun Context.hasAlarmIntent(): Boolean {
    return try {
        // The two flags are distinct bits, so adding them equals or-ing them; a non-null result
        // means a matching PendingIntent exists, and any exception reports false.
        PendingIntent.getBroadcast(this, 10000, this.createAlarmIntent(), PendingIntent.FLAG_NO_CREATE + PendingIntent.FLAG_IMMUTABLE) != null
    } catch (e: Exception) {
        loge("hasAlarmIntent", e)
        false
    }
}

/**
 * Resumes [delegate] with the state taken from [result]. When [useCancellableContinuation] is set,
 * the wrapped continuation is resumed directly inside its coroutine's thread context.
 */
internal fun <T> resumeWithCancellable(
    result: DispatchedTask<in T>,
    delegate: Continuation<in T>,
    useCancellableContinuation: Boolean
) {
    val state = result.takeState()
    val exception = result.getExceptionalResult(state)
    // A non-null exceptional result becomes a failure; otherwise the state is unwrapped as a
    // success.
    val resumeState: Result<T> = if (exception != null) Result.failure(exception) else Result.success(result.getSuccessfulResult(state))

    if (useCancellableContinuation) {
        @Suppress("UNCHECKED_CAST")
        val continuation = delegate as DispatchedContinuation<T>
        val completion = continuation.continuation
        val context = completion.context
        val oldValue = updateThreadContext(context, continuation.countOrElement)
        // NO_THREAD_ELEMENTS means updateThreadContext installed nothing, so there is no
        // undispatched completion to track.
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) completion.updateUndispatchedCompletion(context, oldValue) else null
        try {
            continuation.continuation.resumeWith(resumeState)
        } finally {
            // oldValue is restored even when the resume throws. With undispatchedCompletion
            // present, it is restored only if clearThreadContext() returns true.
            if (undispatchedCompletion === null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        // Without the flag, the delegate is resumed on the current thread with no context
        // switching.
        delegate.resumeWith(resumeState)
    }
}
