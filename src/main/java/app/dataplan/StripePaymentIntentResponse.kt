/*
 * Mirrors a JSON payload of Stripe payment intent details, each field nullable and mapped from its
 * snake_case key by Gson.
 */
package app.dataplan

import com.google.gson.annotations.SerializedName

data class StripePaymentIntentResponse(
    @SerializedName("publishable_key")
    val publishableKey: String?,
    @SerializedName("stripe_customer_id")
    val stripeCustomerId: String?,
    @SerializedName("payment_intent_secret")
    val paymentIntentSecret: String?,
    @SerializedName("payment_intent_id")
    val paymentIntentId: String?
)
