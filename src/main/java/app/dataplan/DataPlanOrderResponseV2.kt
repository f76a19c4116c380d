package app.dataplan

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable; stripePaymentIntent is absent when no payment is required.
 */
data class DataPlanOrderResponseV2(
    @SerializedName("id")
    val id: String?,
    @SerializedName("payment_required")
    val paymentRequired: Boolean?,
    @SerializedName("stripe_payment_intent")
    val stripePaymentIntent: StripePaymentIntentResponse?
)
