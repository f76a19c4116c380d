/*
 * Declares the Stripe config fetch and setup intent creation, both taking the isForCharging flag.
 */
package app.repository

import app.account.User
import io.brarorix.pie.common.domain.model.payout.StripeConfig

interface PaymentSetupRepository {
    fun getStripeConfig(currencyCode: String?, isForCharging: Boolean): StripeConfig

    fun createSetupIntent(setupIntentId: String, isForCharging: Boolean): User
}
