/*
 * Holds one offer as read from JSON. The SerializedName annotations map the snake_case JSON keys
 * to these properties. Every field is nullable, so callers must check each one before use.
 */
package app.offers.model

import com.google.gson.annotations.SerializedName

data class OfferResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("property_id")
    val propertyId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("expires_on")
    val expiresOn: String?,
    @SerializedName("property_name")
    val propertyName: String?,
    @SerializedName("discount_amount_string")
    val discountAmountString: String?,
    @SerializedName("hero_image_url")
    val heroImageUrl: String?
)
