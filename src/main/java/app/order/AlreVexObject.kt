package app.order

/**
 * Stored form of a rapid refund: the date and status stay as raw strings, as in OrderEntity.
 */
data class AlreVexObject(
    val expirationDate: String,
    val status: String,
    val badge: String,
)
