/*
 * Holds the refund amount and a localized account text for the refund details card, both built
 * from an order.
 */
package refund_status.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.util.formatDate
import order.Order
import resources.R

data class Details(
    val refundAmount: String,
    val address: String
) {
    companion object {
        /**
         * Composable because stringResource reads from the current composition; a null city or
         * date result becomes a blank argument.
         */
        @Composable
        fun from(order: Order): Details {
            return Details(
                refundAmount = order.refundAmount,
                address = stringResource(
                    R.string.refund_account_saved,
                    order.name,
                    order.property?.city ?: "",
                    order.createdAt.formatDate() ?: ""
                )
            )
        }
    }
}
