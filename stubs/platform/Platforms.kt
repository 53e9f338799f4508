// Stand-in for a library internal known here only by its name (random/RandomSource reads it): no served package
// holds it. The JVM platform's default generator is the thread-local one of random.ThreadLocalRandomSource.
package platform

import random.RandomSource
import random.ThreadLocalRandomSource

object Platforms {

    val current = Platform()

    class Platform {
        fun defaultRandom(): RandomSource = ThreadLocalRandomSource()
    }
}
