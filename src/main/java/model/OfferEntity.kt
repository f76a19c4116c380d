package model

/**
 * Property offer whose expiry, image and discount text are nullable, with claim state as a
 * Boolean.
 */
data class OfferEntity(
    val id: String,
    val propertyId: String,
    val title: String,
    val description: String,
    val type: String,
    val expiresOn: String?,
    val isClaimed: Boolean,
    val propertyName: String,
    val imageUrl: String?,
    val discountAmountString: String?
)
