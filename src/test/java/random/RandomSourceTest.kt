/*
 * Checks that JavaRandomSource draws from whatever getRandom returns, that SECURE is a
 * ThreadLocalRandomSource and that DEFAULT yields varied values.
 */
package random

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Random

class RandomSourceTest {

    @Test
    fun javaSourceDrawsFromItsRandomAndTheDefaultFromThePlatformSource() {
        val seeded = object : JavaRandomSource() {
            val generator = Random(42)
            override fun getRandom(): Random = generator
        }
        val expected = Random(42)
        repeat(3) { assertEquals(expected.nextInt(), seeded.nextInt()) }

        assertTrue(RandomSource.SECURE is ThreadLocalRandomSource)
        val draws = (1..20).map { RandomSource.DEFAULT.nextInt() }.toSet()
        // Twenty equal draws from a working source are vanishingly unlikely, so more than one
        // distinct value is expected.
        assertTrue(draws.size > 1)
    }
}
