package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Returns the calling thread's ThreadLocalRandom each time a Random is requested.
 */
class ThreadLocalRandomSource : JavaRandomSource() {
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
