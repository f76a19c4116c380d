/*
 * Builds counter Directions from a response; the directions text and image URL list must be
 * present, though null URLs inside the list are simply dropped.
 */
package app.mapping

import api.mapping.throwInvalidField
import app.claims.PieCounterResponse
import order.Directions

fun PieCounterResponse.mapDirections(): Directions = Directions(
    directions = directions ?: throwInvalidField(
        response = this,
        fieldName = "counter.directions",
        value = directions
    ),
    directionsImageUrls = (directionsImageUrls ?: throwInvalidField(
        response = this,
        fieldName = "counter.directionsImageUrls",
        value = directionsImageUrls
    )).filterNotNull()
)
