package ranges

/**
 * Yields first, then steps by step until it returns last; the sign of step decides whether first
 * must be at most or at least last for any element to exist.
 */
internal class IntProgressionIterator(first: Int, val last: Int, val step: Int): IntIterator() {
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Reaching last turns hasNext off. An empty progression starts with next equal to last, so
        // its first call throws here.
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
