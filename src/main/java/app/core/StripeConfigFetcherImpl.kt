/*
 * Turns a refund option into repository arguments. A CurrencyRefundMethod passes its currency code
 * with rapid false, while AlreVexOption passes a null currency with rapid true.
 */
package app.core

import app.repository.PaymentSetupRepository
import io.brarorix.pie.common.domain.model.payout.StripeConfig

class StripeConfigFetcherImpl(private val stripeRepository: PaymentSetupRepository): StripeConfigFetcher {

    override fun invoke(type: RefundOption): StripeConfig {
        val (currencyCode, rapid) = when (type) {
            is RefundOption.CurrencyRefundMethod -> type.currencyCode to false
            is RefundOption.AlreVexOption -> null to true
        }
        return stripeRepository.getStripeConfig(currencyCode, rapid)
    }
}
