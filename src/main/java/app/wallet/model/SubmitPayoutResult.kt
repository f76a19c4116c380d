/*
 * Outcome of a payout submission: success, or an error carrying a message.
 */
package app.wallet.model

sealed class SubmitPayoutResult {
    data object SubmitPayoutSuccess : SubmitPayoutResult()
    data class SubmitPayoutError(val message: String) : SubmitPayoutResult()
}
