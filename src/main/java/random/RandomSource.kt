/*
 * Declares an abstract supplier of random ints; DefaultSource is serializable and reads the
 * platform-provided SECURE source on every call, so both companion fields draw from one generator.
 */
package random

import java.io.Serializable
import platform.Platforms

/**
 * A 'source' of random bits.
 *
 */
abstract class RandomSource protected constructor() {

    class DefaultSource : RandomSource(), Serializable {
        public override fun nextInt(): Int {
            return SECURE.nextInt()
        }
    }

    abstract fun nextInt(): Int

    companion object {

        @JvmField
        val DEFAULT: DefaultSource = DefaultSource()

        @JvmField
        val SECURE: RandomSource = Platforms.current.defaultRandom()
    }
}
