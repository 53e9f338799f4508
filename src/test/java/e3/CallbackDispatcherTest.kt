/*
 * CallbackDispatcher is built around one argument, a different type in each test, and cast to a
 * matching interface; each test checks that the behaviour behind that interface follows from the
 * wrapped argument. The cases cover a gzipped HTTP upload to a loopback JDK HttpServer, grouping
 * cursor rows into a map and running critical-section callbacks. They also cover relaying values
 * to listeners, a codec score, a display's refresh rate, deleting report files and counting down a
 * latch. A last test reads JSON property names through JsonNameReader.
 */
package e3

import android.database.MatrixCursor
import android.util.JsonReader
import androidx.lifecycle.Observer
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplay
import java.io.File
import java.io.StringReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Builds a fresh dispatcher for each call and applies it to a request made from the URL, the
     * body wrapped in a one-element list, and the key. The default body is one map, so the /ok
     * handler should receive [[{"event":"start"}]].
     */
    private fun send(url: URL, body: Any = listOf(mapOf("event" to "start")), apiKey: String? = "key"): e_2.b_2 =
        (CallbackDispatcher(e_2(j8.d_2(), 1000)) as o4.u_2.a_2).apply(e_2.a_2(url, f3.o_2(listOf(body)), apiKey)) as e_2.b_2

    @Test
    fun uploadSendsGzippedJsonAndReadsTheAnswer() {
        // Port 0 lets the OS pick a free port, which is read back from server.address.port to
        // build the base URL.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        var received = ""
        var headers = mapOf<String, String?>()
        server.createContext("/ok") { exchange ->
            received = GZIPInputStream(exchange.requestBody).reader().readText()
            headers = listOf("Content-Encoding", "X-Goog-Api-Key").associateWith { exchange.requestHeaders.getFirst(it) }
            exchange.responseHeaders.add("Content-Encoding", "gzip")
            exchange.sendResponseHeaders(200, 0)
            // The reply is gzipped too and carries nextRequestWaitMillis as the string "120"; the
            // test expects it in c as 120L.
            GZIPOutputStream(exchange.responseBody).use { it.write("""{"other":[1],"nextRequestWaitMillis":"120"}""".toByteArray()) }
        }
        server.createContext("/moved") { exchange ->
            exchange.responseHeaders.add("Location", "http://example.test/next")
            // Length -1 means no body; the Location header is what the test expects back in b.
            exchange.sendResponseHeaders(302, -1)
            exchange.close()
        }
        server.createContext("/busy") { exchange ->
            exchange.sendResponseHeaders(503, -1)
            exchange.close()
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        try {
            val ok = send(URL("$base/ok"))
            assertEquals(200, ok.a)
            assertEquals(120L, ok.c)
            assertNull(ok.b)
            assertEquals("""[[{"event":"start"}]]""", received)
            assertEquals(mapOf("Content-Encoding" to "gzip", "X-Goog-Api-Key" to "key"), headers)

            val moved = send(URL("$base/moved"), apiKey = null)
            assertEquals(302, moved.a)
            assertEquals(URL("http://example.test/next"), moved.b)
            // With no wait value in the reply, c is expected to be 0.
            assertEquals(0L, moved.c)

            assertEquals(503, send(URL("$base/busy")).a)
            // A body the encoder can't write is a bad request.
            assertEquals(400, send(URL("$base/ok"), body = Any()).a)
        } finally {
            server.stop(0)
        }
        // Binding and then closing a ServerSocket on port 0 yields a port that nothing listens on,
        // so the connection is refused; the dispatcher is expected to report 500 rather than
        // throw.
        val closedPort = ServerSocket(0).use { it.localPort }
        assertEquals(500, send(URL("http://127.0.0.1:$closedPort/ok")).a)
    }

    @Test
    fun cursorRowsAreGroupedIntoSetsByTheirKey() {
        // Rows 1/a/x and 1/b/y share id 1 and must land in one set; 2/c/z gets a set of its own.
        val cursor = MatrixCursor(arrayOf("id", "key", "value"))
        cursor.addRow(arrayOf(1L, "a", "x"))
        cursor.addRow(arrayOf(1L, "b", "y"))
        cursor.addRow(arrayOf(2L, "c", "z"))
        val map = mutableMapOf<Long, Set<l3.n_2.c_2>>()
        // The dispatcher fills the supplied map as a side effect and returns null.
        assertNull((CallbackDispatcher(map) as l3.n_2.d_2).apply(cursor))
        assertEquals(setOf(1L, 2L), map.keys)
        assertEquals(setOf("a=x", "b=y"), map[1L]!!.map { it.a + "=" + it.b }.toSet())
        assertEquals(setOf("c=z"), map[2L]!!.map { it.a + "=" + it.b }.toSet())
    }

    @Test
    fun criticalSectionsScheduleContextsOrLoadTheStore() {
        val contexts = listOf(g3.i_2(), g3.i_2())
        val scheduled = mutableListOf<Pair<g3.i_2, Int>>()
        // The second lambda records each context with its attempt number; every context is
        // expected exactly once, with attempt 1.
        val initializer = k3.i_2({ contexts }, { context, attempt -> scheduled.add(context to attempt) })
        assertNull((CallbackDispatcher(initializer) as m3.b_2.a_2).a())
        assertEquals(contexts.map { it to 1 }, scheduled)
        assertEquals("metrics", (CallbackDispatcher(l3.c_2 { "metrics" }) as l3.n_2.b_2).a())
    }

    @Test
    fun listenerRelaysHandOnTheirValue() {
        val value = p3.q0_2()
        val player = object : p3.c1_2 {}
        var got: Any? = null
        val listener = object : p3.c1_2.c_2 {
            // P records the value alone and b0 records a pair, so got shows which callback the
            // dispatcher invoked.
            override fun P(value: p3.q0_2) { got = value }
            override fun b0(player: p3.c1_2, events: p3.c1_2.d_2) { got = player to events.a }
        }
        (CallbackDispatcher(value) as f5.p_2.a_2).d(listener)
        assertSame(value, got)
        val flags = f5.l_2()
        (CallbackDispatcher(player) as f5.p_2.b_2).j(listener, flags)
        assertEquals(player to flags, got)

        val error = IllegalStateException("drm")
        (CallbackDispatcher(error) as f5.h_2).b(t3.h_2.a_2 { got = it })
        assertSame(error, got)

        // The wrapped lambda doubles its input: 21 gives 42.
        assertEquals(42L, (CallbackDispatcher(u3.r_2 { it * 2 }) as u3.a_2.d_2).e(21L))

        val seen = mutableListOf<Any?>()
        val relay: (Any?) -> Unit = { seen.add(it) }
        val observer = CallbackDispatcher(relay) as Observer<Any?>
        // The null change is dropped, so only "value" reaches seen.
        observer.onChanged(null)
        observer.onChanged("value")
        assertEquals(listOf<Any?>("value"), seen)

        val holder = s7.c_2()
        val component = object : s7.a_2 {}
        (CallbackDispatcher(holder) as n8.a_2.a_3).g(n8.b_2 { component })
        // The component supplied through the provider is expected to end up in holder.b.
        assertSame(component, holder.b.get())
    }

    @Test
    fun codecScoreIsOneZeroOrMinusOneOnFailure() {
        val format = p3.k0_2()
        val score = CallbackDispatcher(format) as f4.r_2.g_2
        // The predicate matches only the wrapped format itself, giving 1. A predicate that is
        // always false gives 0. A thrown f4.r_2.c_2 gives -1 instead of propagating.
        assertEquals(1, score.i(f4.m_2 { it === format }))
        assertEquals(0, score.i(f4.m_2 { false }))
        assertEquals(-1, score.i(f4.m_2 { throw f4.r_2.c_2("query") }))
    }

    @Test
    fun displayRefreshRateSetsTheFramePeriod() {
        val helper = g5.l_2()
        val listener = CallbackDispatcher(helper) as g5.l_2.b_2.a_2
        val display = ShadowDisplay.getDefaultDisplay()
        shadowOf(display).setRefreshRate(60f)
        // At 60 Hz the test expects k = 1_000_000_000 / 60 truncated (16_666_666) and l = 80
        // percent of k truncated (13_333_332).
        listener.l(display)
        assertEquals(16_666_666L, helper.k)
        assertEquals(13_333_332L, helper.l)
        // A null display resets both k and l to Long.MIN_VALUE + 1.
        listener.l(null)
        assertEquals(Long.MIN_VALUE + 1, helper.k)
        assertEquals(Long.MIN_VALUE + 1, helper.l)
    }

    @Test
    fun enqueuedReportFilesAreDeletedAndTheLatchCounted() {
        val dirs = listOf("c", "d", "e").map { folder.newFolder(it) }
        // Each of the three folders holds one r1_ and one r2_ file.
        val files = dirs.flatMap { listOf(File(it, "r1_a"), File(it, "r2_a")) }.onEach { it.writeText("x") }
        val continuation = CallbackDispatcher(v7.j0_2(a8.e_2(dirs[0], dirs[1], dirs[2]))) as f6.a_2

        // An outcome with an error and no result returns false and deletes nothing.
        assertEquals(false, continuation.h(f6.h_2(null, RuntimeException("offline"))))
        assertTrue(files.all { it.exists() })
        // A result for r1 returns true and deletes the r1 files in all three folders, leaving the
        // r2 files.
        assertEquals(true, continuation.h(f6.h_2(v7.y_2("r1"), null)))
        assertEquals(files.filter { it.name.startsWith("r2") }, files.filter { it.exists() })

        val latch = CountDownLatch(1)
        // Wrapped around a latch, a completion counts it down once and returns null.
        assertNull((CallbackDispatcher(latch) as f6.a_2).h(f6.h_2(null, null)))
        assertEquals(0L, latch.count)
    }

    @Test
    fun jsonNameReaderReturnsEachPropertyName() {
        val reader = JsonReader(StringReader("""{"first":1,"second":2}"""))
        reader.beginObject()
        // nextName leaves the reader at the value, so skipValue is needed before the next name can
        // be read.
        assertEquals("first", JsonNameReader.nextName(reader))
        reader.skipValue()
        assertEquals("second", JsonNameReader.nextName(reader))
    }
}
