package random2

import random.JavaRandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomSource : JavaRandomSource() {
    /**
     * Each calling thread gets its own generator, so threads never share one lock.
     */
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
