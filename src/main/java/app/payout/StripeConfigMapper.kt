/*
 * Builds a StripeConfig from a setup response; if requireValue returns null for any of the three
 * fields, the elvis returns null for the whole result.
 */
package app.payout

import api.mapping.requireValue
import api.payout.StripeSetupResponse
import io.brarorix.pie.common.domain.model.payout.StripeConfig

fun StripeSetupResponse.toStripeConfig(): StripeConfig? {
    return StripeConfig(
        setupIntent = requireValue(setupIntent, "setupIntent", this) ?: return null,
        setupIntentId = requireValue(setupIntentId, "setupIntentId", this) ?: return null,
        publishableKey = requireValue(publishableKey, "publishableKey", this) ?: return null
    )
}
