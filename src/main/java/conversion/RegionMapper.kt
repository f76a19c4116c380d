/*
 * Maps charity responses to Charity models; a null list gives an empty result, and null items or
 * items without an id are dropped.
 */
package conversion

import api.response.CharitiesResponse
import api.response.CharityItemResponse
import app.model2.Charity

fun CharitiesResponse.toRegions(): List<Charity> {
    return charities?.mapNotNull {
        it?.toRegion()
    } ?: emptyList()
}

fun CharityItemResponse.toRegion(): Charity? {
    return Charity(
        id = id ?: return null,
        name = name,
        description = description,
        externalInfoLink = externalInfoLink,
    )
}
