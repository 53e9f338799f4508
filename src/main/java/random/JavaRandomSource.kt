package random

import java.util.Random

/**
 * A random source backed by a [Random].
 */
abstract class JavaRandomSource : RandomSource() {
    /**
     * Each call draws from whatever Random getRandom returns at that moment.
     */
    public override fun nextInt(): Int {
        return getRandom().nextInt()
    }

    abstract fun getRandom(): Random
}
