package app.core

/**
 * Either a refund method with a currency code, or AlreVex, which carries none.
 */
sealed class RefundOption {

    data class CurrencyRefundMethod(val currencyCode: String) : RefundOption()

    data object AlreVexOption : RefundOption()
}
