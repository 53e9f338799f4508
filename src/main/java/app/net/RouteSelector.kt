/*
 * Works out which proxies connection attempts to one address may use, and tracks progress over
 * them. The constructor fills proxies once, so the list always has at least one entry. hasNext
 * then reports whether proxies remain past nextProxyIndex or whether failed routes are still held.
 * Selection steps through a fixed route list by index.
 */
package app.net

import okhttp3.Address as a_2
import okhttp3.Call as e_2
import okhttp3.Route as h0_2
import okhttp3.EventListener as q_2
import okhttp3.internal.connection.RouteDatabase as d_2
import okhttp3.internal.toImmutableList
import java.net.InetSocketAddress
import java.net.Proxy

class RouteSelector(
    address: a_2,
    routeDatabase: d_2,
    call: e_2,
    eventListener: q_2
) {
  val address: a_2

  val call: e_2
  val eventListener: q_2
  val failedRoutes: MutableList<h0_2> = ArrayList()
  var inetSocketAddresses: List<InetSocketAddress> = emptyList()
  var nextProxyIndex = 0
  var proxies: List<Proxy> = emptyList()
  val routeDatabase: d_2

  class Selection(val routes: List<h0_2>) {
    var nextIndex = 0

    operator fun hasNext(): Boolean = this.nextIndex < this.routes.size
  }

  /**
   * With one proxy and nextProxyIndex at 1, this is still true while failedRoutes holds any route.
   */
  operator fun hasNext(): Boolean = hasNextProxy() || !this.failedRoutes.isEmpty()

  fun hasNextProxy(): Boolean = this.nextProxyIndex < this.proxies.size

  init {
    var emptyList: List<Proxy>
    this.address = address
    this.routeDatabase = routeDatabase
    this.call = call
    this.eventListener = eventListener
    val proxy = address.proxy
    // An explicit proxy wins; otherwise ask the proxy selector and fall back to a direct connection.
    emptyList = if (proxy != null) {
      listOf(proxy)
    } else {
      val uri = address.url.toUri()
      if (uri.host == null) {
        listOf(Proxy.NO_PROXY)
      } else {
        val select = address.proxySelector.select(uri)
        // With no host, or with a null or empty selector result, a direct connection becomes the
        // only candidate.
        if (select == null || select.isEmpty()) {
          listOf(Proxy.NO_PROXY)
        } else {
          select.toImmutableList()
        }
      }
    }
    this.proxies = emptyList
    this.nextProxyIndex = 0
  }
}
