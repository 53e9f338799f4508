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
import app.image.WallpaperPrefs
import app.util.MultiTask
import app.util2.getPeriodForIndex
import a7.b_2
import com.selsarex.app.wallpaper.service.AlarmReceiver
import e0.ColorUtils
import ranges.IntProgression
import ranges.IntRange
import va.q_2
import va.y_2
import xa.c_2
import xa.o_2
import kotlin.math.hypot

/**
 * Throws when min > max. For example, 15.coerceIn(0, 10) gives 10.
 */
internal fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Identical references, including two nulls, compare as 0. Null sorts before any value.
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
    // A t outside 0..1 extrapolates. For example, lerp(10, 20, 0.25) gives 12.5.
    return t * b + (1.0f - t) * a
}

internal fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    // hypot works in double and avoids overflow of the intermediate squares.
    return hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()
}

/**
 * Any type other than 0 or 1 gets the same interpolator as type 0.
 */
internal fun createInterpolator(interpolatorType: Int): u2.f_2 {
    return when(interpolatorType) {
        0 -> {
            d7.h_2()
        }
        1 -> {
            d7.d_2()
        }
        else -> {
            d7.h_2()
        }
    }
}

internal fun Context.resolveThemeInt(
    @AttrRes attr: Int,
    default: Int
): Int {
    return b_2.a(this, attr)?.data ?: default
}

/**
 * Kotlin % keeps the dividend's sign. For example, -7 % 3 is -1, so this returns 2.
 */
internal fun positiveModulo(number: Int, divisor: Int): Int {
    val mod = number % divisor
    return if (mod < 0) mod + divisor else mod
}

/**
 * The new step's sign follows the original direction, so a descending progression stays
 * descending.
 */
internal fun IntProgression.withStep(step: Int): IntProgression {
    require(step > 0) { "Step must be positive, was: $step." }
    return IntProgression(first, last, if (this.step > 0) step else -step)
}

internal fun intProgressionFrom(start: Int, endExclusive: Int): IntRange {
    // Nothing lies below Int.MIN_VALUE, so that end yields an empty range. For example, (2, 5)
    // gives 2..4.
    return if (endExclusive > Int.MIN_VALUE) IntRange(start, endExclusive - 1) else IntRange.EMPTY
}

internal fun downTo(start: Int, endInclusive: Int): IntProgression {
    return IntProgression(start, endInclusive, -1)
}

internal fun View.resolveViewThemeInt(attr: Int): Int {
    val name = this::class.java.canonicalName
    return b_2.c(context, attr, name)
}

/**
 * Folds the high 32 bits into the low 32, like Java's Long.hashCode.
 */
internal fun Long.hashLong(): Int = (this xor (this ushr 32)).toInt()

internal fun View.syncElevation(shadowDrawable: d7.f_2) {
    // Bail if the shadow isn't going to be drawn at all.
    val shadowConfig = shadowDrawable.o.b
    if (shadowConfig == null || !shadowConfig.a) {
        return
    }

    // Sync the elevation values.
    val elevation = y6.o_2.a(this)
    if (shadowDrawable.o.n != elevation) {
        shadowDrawable.o.n = elevation
        shadowDrawable.z()
    }
}

internal fun setDrawableRadius(view: View, radius: Float) {
    val background = view.background
    if (background is d7.f_2) {
        if (background.o.o != radius) {
            background.o.o = radius
            background.z()
        }
    }
}

internal fun Int.isOneOrTwo(): Boolean = this == 1 || this == 2

internal fun isLightColor(color: Int): Boolean {
    return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5
}

@ColorInt
internal fun blendColorAlpha(
    @ColorInt background: Int,
    @ColorInt color: Int,
    alpha: Float
): Int {
    val originColorAlpha = Color.alpha(color)
    // The color's own alpha is scaled. For example, 0.5 on an alpha of 200 gives 100.
    val dynamicAlpha = alpha * originColorAlpha
    val finalColor = ColorUtils.e(color, Math.round(dynamicAlpha))
    return ColorUtils.b(finalColor, background)
}

internal fun createDefaultState() = d7.e_2(0)

internal fun Throwable.addSuppressed(exception: Throwable) {
    // Java's addSuppressed throws when an exception is added to itself, so that case is skipped.
    if (this !== exception) {
        (this as java.lang.Throwable).addSuppressed(exception)
    }
}

internal fun <T> LiveData<T>.observeLiveData(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    this.observe(lifecycleOwner, MultiTask(block))
}

internal fun Context.createAlarmIntent(): Intent = Intent(this, AlarmReceiver::class.java)
    .apply {
        action = "com.selsarex.app.wallpaper.myheroacademia.ALARM"
    }

internal fun Context.scheduleWallpaperChanger(timeInMinute: Long) {
    try {
        d("createScheduleWallpaperChanger - timeInMinute: $timeInMinute")

        cancelWallpaperAlarm()

        // The request code and intent must match cancelWallpaperAlarm and hasAlarmIntent, or they
        // will not find this PendingIntent.
        val requestCode = 10000
        val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = PendingIntent.getBroadcast(this, requestCode, this.createAlarmIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val interval = timeInMinute

        // Converts minutes to milliseconds, so 30 gives 1,800,000. The first alarm fires one full
        // interval from now.
        val alarmInterval = interval * 60 * 1000
        val timeToRefresh = SystemClock.elapsedRealtime() + alarmInterval

        // Elapsed-realtime time ignores wall-clock changes, and WAKEUP fires even while the device
        // sleeps.
        alarmManager.setRepeating(
            AlarmManager.ELAPSED_REALTIME_WAKEUP, timeToRefresh, alarmInterval,
            pendingIntent
        )
    }
    catch (e: Exception) {
        // Errors are only logged, so the earlier alarm may be cancelled while no new one is set.
        e.ex("createScheduleWallpaperChanger")
    }
}

fun Context.cancelWallpaperAlarm() {
    try {
        val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // With FLAG_NO_CREATE the result is null when no matching PendingIntent exists, so nothing
        // is cancelled then.
        val pendingIntent = PendingIntent.getBroadcast(this, 10000, this.createAlarmIntent(), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
        pendingIntent?.apply {
            alarmManager.cancel(this)
        }
    }
    catch (e: Exception) {
        e.ex("cancelScheduleWallpaperChanger")
    }
}

internal fun Context.rescheduleIfNeeded() {
    val wallpaperPrefs = WallpaperPrefs.getInstance(this)
    val hasAlarm = hasAlarmIntent()
    val autoWallpaperEnable = wallpaperPrefs.isAutoChangerEnabled
    d("onCreate - hasAlarm: $hasAlarm - autoWallpaperEnable: $autoWallpaperEnable")
    // An alarm is scheduled only when none is pending, so an existing alarm keeps its timing.
    if (autoWallpaperEnable && !hasAlarm) {
        val timeInterval = wallpaperPrefs.getTimeIntervalIndex()
        val timeInMinute = timeInterval.getPeriodForIndex()
        this.scheduleWallpaperChanger(timeInMinute)
    }

    // Type 3 is always rewritten to 1, whatever the alarm state.
    if (wallpaperPrefs.getAutoWallpaperType() == 3) {
        wallpaperPrefs.setAutoWallpaperType(1)
    }
}

internal fun Context.hasAlarmIntent(): Boolean {
    return try {
        // The flags are distinct bits, so + gives the same value as or.
        PendingIntent.getBroadcast(this, 10000, this.createAlarmIntent(), PendingIntent.FLAG_NO_CREATE + PendingIntent.FLAG_IMMUTABLE) != null
    } catch (e: Exception) {
        e.ex("hasAlarmIntent")
        false
    }
}

/**
 * Resumes [delegate] with the state taken from [result]. When [useCancellableContinuation] is set,
 * the wrapped continuation is resumed directly inside its coroutine's thread context.
 */
internal fun <T> resumeWithCancellable(
    result: y_2<in T>,
    delegate: fa.d_2<in T>,
    useCancellableContinuation: Boolean
) {
    val state = result.i()
    val exception = result.e(state)
    // An exception found in the state takes precedence over the normal result.
    val resumeState: Any? = if (exception != null) y8.a_2.d(exception) else result.f(state)

    if (useCancellableContinuation) {
        @Suppress("UNCHECKED_CAST")
        val continuation = delegate as c_2<T>
        val completion = continuation.s
        val context = completion.c()
        val oldValue = o_2.c(context, continuation.u)
        val undispatchedCompletion = if (oldValue !== o_2.a_5) q_2.a(completion, context, oldValue) else null
        try {
            continuation.s.h(resumeState)
        } finally {
            // oldValue is restored even when the resume throws. With undispatchedCompletion
            // present, it is restored only if M() returns true.
            if (undispatchedCompletion == null || undispatchedCompletion.M()) {
                o_2.a(context, oldValue)
            }
        }
    } else {
        delegate.h(resumeState)
    }
}
