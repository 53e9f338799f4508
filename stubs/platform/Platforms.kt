// Stand-in for a library internal known here only by its name (random/RandomSource reads it): no served package
// holds it. The JVM platform's default generator is the thread-local one of random2.RandomSource.
package platform

import random.RandomSource

object Platforms {

    val current = Platform()

    class Platform {
        fun defaultRandom(): RandomSource = random2.RandomSource()
    }
}
