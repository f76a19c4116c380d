/*
 * Copies the three address fields between OrderProperty and OrderPropertyObject in both directions
 * without changing them.
 */
package app.wallet.mapper2

import app.order.OrderPropertyObject
import order.OrderProperty

fun OrderPropertyObject.toDomain(): OrderProperty = OrderProperty(
    city = this.city,
    country = this.country,
    formattedAddress = this.formattedAddress
)

fun OrderProperty.toDto(): OrderPropertyObject = OrderPropertyObject(
    city = this.city,
    country = this.country,
    formattedAddress = this.formattedAddress
)
