@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.selrelio

import okhttp3.Headers
import okio.BufferedSource
import java.io.EOFException

/**
 * Reads header lines from [source] up to a fixed byte limit.
 *
 * @property source
 * Underlying source to read header lines from.
 */
internal class HeaderReader(val source: BufferedSource) {

    /**
     * Bytes remaining in the header to read.
     */
    var headerLimit = HEADER_LIMIT.toLong()

    /**
     * Reads header lines until an empty line and returns them as name/value pairs.
     */
    @Throws(EOFException::class)
    fun readHeaders(): Headers {
        val result = ArrayList<String>(20)

        while (true) {
            val line = readLine()
            // An empty line ends the header block and is not stored.
            if (line.isEmpty()) break

            // Searching from index 1 keeps a leading colon out of the split, so that line falls to
            // the startsWith branch with an empty name.
            val colon = line.indexOf(':', startIndex = 1)
            var name: String
            var value: String

            if (colon != -1) {
                name = line.substring(0, colon)
                value = line.substring(colon + 1)
            } else if (line.startsWith(":")) {
                name = ""
                value = line.substring(1)
            } else {
                name = ""
                value = line
            }

            // Names and values alternate in one flat list: index 2k is a name, 2k+1 its trimmed
            // value.
            result.add(name)
            result.add(value.trim())
        }

        return Headers.Builder().apply { for (i in result.indices step 2) addLenient(result[i], result[i + 1]) }.build()
    }

    /**
     * Reads a single header line and deducts its length from the remaining limit.
     *
     * @return line string
     */
    @Throws(EOFException::class)
    fun readLine(): String {
        // The remaining budget is passed down on every line, so all lines together share the 256
        // KiB limit.
        val line = source.readUtf8LineStrict(headerLimit)

        // Deducts characters read, not counting the line terminator.
        headerLimit -= line.length.toLong()
        return line
    }

    companion object {

        /**
         * The maximum number of bytes to read.
         */
        private const val HEADER_LIMIT = 256 * 1_024
    }
}
