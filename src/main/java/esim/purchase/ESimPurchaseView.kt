/*
 * Renders the eSIM purchase screen from its view state and the chosen plan, and passes clicks back
 * to the caller. The plan summary is always shown. The card form appears only when the state holds
 * an order that needs a payment and already has a payment intent. The purchase button's enabled
 * and loading flags are worked out from the same state on each recomposition.
 */
package esim.purchase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.FilledButton
import app.ui.components.ScrollableColumnWithTopAppBar
import esim.purchase.ui.PurchaseInfoView
import esim.purchase.ui.StripeFormView
import io.brarorix.pie.common.domain.model.esim.ESimDataPlanToPurchase
import io.brarorix.pie.esim.R

/**
 * The purchase screen: the plan's summary, the card form once the order asks for a payment, and the
 * purchase button (enabled once the order exists and, for a paid plan, the card is valid).
 */
@Composable
fun ESimPurchaseView(
    state: ESimPurchaseViewState,
    dataPlanToPurchase: ESimDataPlanToPurchase,
    onPurchaseClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    val order = state.dataPlanOrder
    Box(modifier = Modifier.background(MaterialTheme.colorScheme.background).fillMaxSize()) {
        ScrollableColumnWithTopAppBar(
            modifier = Modifier.padding(16.dp),
            title = stringResource(R.string.esim_purchase_toolbar_title),
            onBackClick = onBackClick,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            PurchaseInfoView(dataPlanToPurchase)
            // All three checks must hold for the form to show. For example, an order with
            // paymentRequired true but a null stripePaymentIntent shows no card form yet.
            if (order != null && order.paymentRequired && order.stripePaymentIntent != null) {
                StripeFormView()
            }
            // The enabled rule does not look at stripePaymentIntent. With no order the button is
            // disabled. With a free order it is enabled at once. With a paid order it is enabled
            // only after isCreditCardValid turns true.
            FilledButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.esim_purchase_button),
                enabled = order != null && (!order.paymentRequired || state.isCreditCardValid),
                loading = state.inProgress,
                onClick = onPurchaseClick,
            )
        }
    }
}
