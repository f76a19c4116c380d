package payout

import android.os.Bundle
import androidx.navigation.NavArgs
import io.brarorix.pie.common.domain.model.payout.StripeConfig

/**
 * Arguments of the payout card screen (CreditCardStripeFragment reads them by navArgs under this
 * name): the Stripe setup the selection fetched for the chosen currency (put under "stripeConfig"
 * by PayoutMethodSelectionActions.actionToCreditCardStripe).
 */
data class PayoutViewModel(val config: StripeConfig) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayoutViewModel {
            bundle.classLoader = PayoutViewModel::class.java.classLoader
            val config = requireNotNull(bundle.getParcelable<StripeConfig>("stripeConfig")) { "Required argument \"stripeConfig\" is missing" }
            return PayoutViewModel(config)
        }
    }
}
