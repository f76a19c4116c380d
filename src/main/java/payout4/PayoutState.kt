/*
 * Results the payout view model can emit: loading, loaded balance and account data, a thrown
 * error, a known error message, or Empty after a successful submit.
 */
package payout4

import app.viewstate.ResultMarker
import io.brarorix.pie.common.domain.model.payout.PayoutMethod

sealed class PayoutState : ResultMarker {
    data class DataResult(val formattedBalance : String?, val payableAccountNickname : String?, val payoutMethod : PayoutMethod?) : PayoutState()
    data class ErrorResult(val t: Throwable) : PayoutState()
    object Loading : PayoutState()

    data class KnownErrorResult(val error_message: String) : PayoutState()
    object Empty : PayoutState()
}
