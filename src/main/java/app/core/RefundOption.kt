package app.core

/**
 * Either a refund method with a currency code, or AlreVex, which carries none.
 */
sealed class RefundOption {

    data class RefundMethod(val currencyCode: String) : RefundOption()

    data object AlreVex : RefundOption()
}
