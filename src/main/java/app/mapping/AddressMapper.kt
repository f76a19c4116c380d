package app.mapping

import app.claims.OrderPropertyResponse
import order.OrderProperty

/**
 * Maps the address related attributes from a network response into an [OrderProperty].
 */
fun OrderPropertyResponse.mapAddress(): OrderProperty =
    OrderProperty(
        city = city,
        country = country,
        formattedAddress = formattedAddress
    )
