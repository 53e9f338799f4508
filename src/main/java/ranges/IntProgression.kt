package ranges

/**
 * The Ints from first towards endInclusive by step; last is the last of them that the steps reach, so iteration
 * stops on it.
 */
open class IntProgression(start: Int, endInclusive: Int, val step: Int) : Iterable<Int> {

    val first: Int = start

    val last: Int = when {
        // For 1 to 9 by 3: 9 - floorMod(8, 3) = 7, giving 1, 4, 7. Longs keep the difference from
        // overflowing.
        step > 0 && start < endInclusive -> endInclusive - Math.floorMod(endInclusive.toLong() - start, step.toLong()).toInt()
        step < 0 && start > endInclusive -> endInclusive + Math.floorMod(start.toLong() - endInclusive, -step.toLong()).toInt()
        else -> endInclusive
    }

    /**
     * Empty when first is already past last in the step's direction.
     */
    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)
}
