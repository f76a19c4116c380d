/*
 * Declares blocking token fetch and refresh calls that may throw InterruptedException or
 * ExecutionException.
 */
package transfer

import java.util.concurrent.ExecutionException

interface BlockingTokenSource {
  @Throws(InterruptedException::class, ExecutionException::class)
  fun getTokenBlocking(): String
  @Throws(InterruptedException::class, ExecutionException::class)
  fun refreshBlocking()
}
