/*
 * Parcelable screen modes: FormMode always has a Stripe config and may hold earlier card details,
 * while DetailsMode always has card details and may hold a config.
 */
package io.brarorix.pie.refund.ui.rapid_refund.creditcard

import android.os.Parcelable
import app.payment.card.CreditCardDetails
import io.brarorix.pie.common.domain.model.payout.StripeConfig
import kotlinx.parcelize.Parcelize

internal sealed class CreditCardMode : Parcelable {
    @Parcelize
    internal data class FormMode(val stripeConfig: StripeConfig, val creditCardDetails: CreditCardDetails?) : CreditCardMode()
    @Parcelize
    internal data class DetailsMode(val creditCardDetails: CreditCardDetails, val stripeConfig: StripeConfig?) : CreditCardMode()
}
