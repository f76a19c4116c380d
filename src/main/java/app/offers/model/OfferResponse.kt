package app.offers.model

import yf.c_2

/**
 * Every field is nullable, so each must be checked before use.
 */
data class OfferResponse(
    @c_2("id")
    val id: String?,
    @c_2("property_id")
    val propertyId: String?,
    @c_2("title")
    val title: String?,
    @c_2("description")
    val description: String?,
    @c_2("type")
    val type: String?,
    @c_2("expires_on")
    val expiresOn: String?,
    @c_2("property_name")
    val propertyName: String?,
    @c_2("discount_amount_string")
    val discountAmountString: String?,
    @c_2("hero_image_url")
    val heroImageUrl: String?
)
