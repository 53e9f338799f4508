/*
 * Checks that HeaderReader splits each header line at the first colon after its first character
 * and trims the value. Every line's length counts against a 256 KiB limit shared by the whole
 * header block.
 */
package net.selrelio

import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.EOFException

class HeaderReaderTest {

    @Test
    fun headerLinesSplitAtTheFirstColonAfterTheStart() {
        val source = Buffer().writeUtf8("Content-Type:  text/plain \r\n:authority: host\r\n:bare\r\nnocolon\r\n\r\nbody")
        val reader = HeaderReader(source)
        val headers = reader.readHeaders()
        // ":authority" keeps its leading colon because the search starts after position 0. ":bare"
        // then has no later colon, so it gets an empty name and the value "bare", as "nocolon"
        // does.
        assertEquals(listOf("Content-Type", ":authority", "", ""), (0 until headers.size).map { headers.name(it) })
        assertEquals(listOf("text/plain", "host", "bare", "nocolon"), (0 until headers.size).map { headers.value(it) })
        // Each line costs its raw length without the CRLF, spaces included, so the limit drops by
        // the length of the four lines joined.
        assertEquals(256L * 1024 - "Content-Type:  text/plain :authority: host:barenocolon".length, reader.headerLimit)
        assertEquals("body", source.readUtf8())
    }

    @Test
    fun allLinesTogetherStayWithinTheLimit() {
        val line = "X-Long: " + "a".repeat(200 * 1024) + "\r\n"
        // Each line is just over 200 KiB, so two together exceed 256 KiB and the second read
        // throws EOFException.
        val reader = HeaderReader(Buffer().writeUtf8(line + line + "\r\n"))
        assertEquals(line.trimEnd(), reader.readLine())
        assertThrows(EOFException::class.java) { reader.readLine() }
    }
}
