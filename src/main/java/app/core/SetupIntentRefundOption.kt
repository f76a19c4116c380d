/*
 * Closed set of two setup-intent variants, each carrying a setup intent id.
 */
package app.core

sealed class SetupIntentRefundOption {

    data class AlreVexSetupIntent(val setupIntentId: String) : SetupIntentRefundOption()

    data class RefundMethodSetupIntent(val setupIntentId: String) : SetupIntentRefundOption()
}
