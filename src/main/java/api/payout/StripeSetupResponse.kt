package api.payout

import com.google.gson.annotations.SerializedName

/**
 * Answer to a Stripe setup intent request. All fields are nullable, so callers must check each
 * before use.
 */
data class StripeSetupResponse(
    @SerializedName("setup_intent")
    val setupIntent: String?,
    @SerializedName("setup_intent_id")
    val setupIntentId: String?,
    @SerializedName("publishable_key")
    val publishableKey: String?
)
