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
        repeat(3) { assertEquals(expected.nextInt(), seeded.nextInt2()) }

        assertTrue(RandomSource.SECURE is random2.RandomSource)
        val draws = (1..20).map { RandomSource.DEFAULT.nextInt2() }.toSet()
        assertTrue(draws.size > 1)
    }
}
