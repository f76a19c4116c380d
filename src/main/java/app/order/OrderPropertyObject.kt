/*
 * Three nullable address parts of an order's property, compared by value.
 */
package app.order

data class OrderPropertyObject(
    val city: String?,
    val country: String?,
    val formattedAddress: String?
)
