/*
 * Converts an Order into display strings for the purchase details sheet through fromOrder.
 */
package claimdetails

import app.util.formatDate
import order.Order

/**
 * What the purchase details sheet shows of an order, as display texts.
 */
data class PurchaseDetailsViewParams(
    val name: String,
    val address: String?,
    val claimCode: String,
    val expires: String,
    val purchaseTotal: String,
    val estimatedRefund: String
) {
    companion object {
        /**
         * address stays null when the order has no property. expires becomes an empty string when
         * formatDate returns null.
         */
        fun fromOrder(order: Order): PurchaseDetailsViewParams = PurchaseDetailsViewParams(
            name = order.name,
            address = order.property?.formattedAddress,
            claimCode = order.shortCode,
            expires = order.expiresAt.formatDate() ?: "",
            purchaseTotal = order.totalAmount,
            estimatedRefund = order.refundAmount
        )
    }
}
