/*
 * Carries an IOException unchecked; error starts as initialError but can be reassigned.
 */
package app.net

import java.io.IOException

class WrappedIOException(cause: IOException) : RuntimeException(cause) {
  val initialError: IOException = cause
  var error: IOException = cause
}
