/*
 * Maps either SetupIntentRefundOption variant to a setup-intent id and a charging flag, then has
 * the payment setup repository create the setup intent and return a User.
 */
package app.core

import app.repository.PaymentSetupRepository
import app.account.User

class StripeIntentAction(
    private val stripeRepository: PaymentSetupRepository
) : GetStripeIntentUseCase {
    override fun invoke(type: SetupIntentRefundOption): User {
        // This exhaustive when gives isForCharging true for AlreVexSetupIntent and false for
        // RefundMethodSetupIntent; both pass their own setupIntentId.
        val (refundMethodSetupIntentId, isAlreVexRequest) = when (type) {
            is SetupIntentRefundOption.AlreVexSetupIntent -> type.setupIntentId to true
            is SetupIntentRefundOption.RefundMethodSetupIntent -> type.setupIntentId to false
        }
        return stripeRepository.createSetupIntent(
            setupIntentId = refundMethodSetupIntentId,
            isForCharging = isAlreVexRequest,
        )
    }
}
