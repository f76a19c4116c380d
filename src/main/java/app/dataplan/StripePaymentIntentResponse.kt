package app.dataplan

import json.JsonFieldName

/**
 * All fields are nullable, so callers must check each before use.
 */
data class StripePaymentIntentResponse(
    @JsonFieldName("publishable_key")
    val publishableKey: String?,
    @JsonFieldName("stripe_customer_id")
    val stripeCustomerId: String?,
    @JsonFieldName("payment_intent_secret")
    val paymentIntentSecret: String?,
    @JsonFieldName("payment_intent_id")
    val paymentIntentId: String?
)
