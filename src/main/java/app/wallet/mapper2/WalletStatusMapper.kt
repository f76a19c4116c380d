/*
 * Copies directions text and image URLs between the order's counter object and the Directions
 * domain model, unchanged both ways.
 */
package app.wallet.mapper2

import app.order.PieCounterObject
import order.Directions

fun PieCounterObject.toDomain(): Directions = Directions(
    directions = this.directions,
    directionsImageUrls = this.directionsImageUrls
)

fun Directions.toDto(): PieCounterObject = PieCounterObject(
    directions = this.directions,
    directionsImageUrls = this.directionsImageUrls
)
