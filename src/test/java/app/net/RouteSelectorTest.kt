/*
 * Tests RouteSelector's choice of proxies and when its selection ends. proxiesFor builds an okhttp
 * Address with an optional fixed proxy and a ProxySelector that answers with the given list, then
 * a selector over a new RouteDatabase and a call to the same host.
 */
package app.net

import okhttp3.Address
import okhttp3.Authenticator
import okhttp3.ConnectionSpec
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.internal.connection.RouteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import javax.net.SocketFactory

class RouteSelectorTest {

    private val httpProxy = Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("proxy.test", 8080))

    private fun proxiesFor(proxy: Proxy?, answer: List<Proxy>?): RouteSelector {
        val selector = object : ProxySelector() {
            override fun select(uri: URI): List<Proxy>? = answer
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) = Unit
        }
        val address = Address("wallpaper.test", 80, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null,
            Authenticator.NONE, proxy, listOf(Protocol.HTTP_1_1), listOf(ConnectionSpec.CLEARTEXT), selector)
        val call = OkHttpClient().newCall(Request.Builder().url("http://wallpaper.test/").build())
        return RouteSelector(address, RouteDatabase(), call, EventListener.NONE)
    }

    @Test
    fun proxiesComeFromTheAddressTheSelectorOrADirectConnection() {
        // A proxy set on the address wins, and the selector's answer is not used.
        assertEquals(listOf(httpProxy), proxiesFor(httpProxy, listOf(Proxy.NO_PROXY)).proxies)
        // Without one the selector's list is kept as it is, in order.
        assertEquals(listOf(httpProxy, Proxy.NO_PROXY), proxiesFor(null, listOf(httpProxy, Proxy.NO_PROXY)).proxies)
        // An empty or null answer falls back to a direct connection.
        assertEquals(listOf(Proxy.NO_PROXY), proxiesFor(null, emptyList()).proxies)
        assertEquals(listOf(Proxy.NO_PROXY), proxiesFor(null, null).proxies)
    }

    @Test
    fun selectionEndsWhenProxiesAndFailedRoutesRunOut() {
        val selector = proxiesFor(null, null)
        assertTrue(selector.hasNext())
        // With one proxy, index 1 is past the end and no failed routes are held back, so there is
        // nothing left.
        selector.nextProxyIndex = 1
        assertFalse(selector.hasNext())
        // A Selection over no routes has nothing to give.
        assertFalse(RouteSelector.Selection(emptyList()).hasNext())
    }
}
