/*
 * Outcomes the payout pipeline emits: an error that wraps the thrown cause, and stateless
 * singletons for idle and done.
 */
package payout2

import app.viewstate.ResultMarker

sealed class PayoutResult : ResultMarker {
    class ErrorResult(val t: Throwable) : PayoutResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorResult) return false

            // Throwable does not override equals, so two ErrorResults match only when they wrap
            // the same exception object.
            if (t != other.t) return false

            return true
        }

        override fun hashCode(): Int {
            return t.hashCode()
        }

        override fun toString(): String {
            return "ErrorResult(t=$t)"
        }

    }


    object IdleResult : PayoutResult()
    object DoneResult : PayoutResult()

}
