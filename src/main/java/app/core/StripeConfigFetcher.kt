/*
 * Declares a call that maps a RefundOption to a StripeConfig.
 */
package app.core

import io.brarorix.pie.common.domain.model.payout.StripeConfig

interface StripeConfigFetcher : (RefundOption) -> StripeConfig {
  override fun invoke(p1: RefundOption): StripeConfig
}
