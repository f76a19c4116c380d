package esim.mapping

import api.mapping.requireValue
import app.dataplan.DataPlanOrderResponseV2
import app.dataplan.StripePaymentIntentResponse
import esim.model.DataPlanOrder
import esim.model.StripePaymentIntent

/**
 * Converts a DataPlanOrderResponseV2 into a DataPlanOrder, requiring only id and paymentRequired.
 * The Stripe payment intent is optional: an order with no intent, or with an incomplete one, still
 * maps, with stripePaymentIntent set to null.
 */
internal fun DataPlanOrderResponseV2.toPaymentRequirement(): DataPlanOrder? {
    val orderId = requireValue(id, "id", this) ?: return null
    val paymentRequired = requireValue(paymentRequired, "payment_required", this) ?: return null
    return DataPlanOrder(
        id = orderId,
        paymentRequired = paymentRequired,
        stripePaymentIntent = stripePaymentIntent?.toStripeDetails()
    )
}

/**
 * All four fields are required, and the first missing one makes the whole intent null, which the
 * order accepts.
 */
private fun StripePaymentIntentResponse.toStripeDetails(): StripePaymentIntent? {
    val pap = requireValue(publishableKey, "publishable_key", this) ?: return null
    val sci = requireValue(stripeCustomerId, "stripe_customer_id", this) ?: return null
    val pis = requireValue(paymentIntentSecret, "payment_intent_secret", this) ?: return null
    val pii = requireValue(paymentIntentId, "payment_intent_id", this) ?: return null

    return StripePaymentIntent(
        publishableKey = pap,
        stripeCustomerId = sci,
        paymentIntentSecret = pis,
        paymentIntentId = pii
    )
}
