package conversion

import api.response.RegionResponse
import api.response.RegionsResponse
import app.model2.Charity

fun RegionsResponse.toRegions(): List<Charity> {
    // A null list gives an empty list. Regions without an id are dropped.
    return regions?.mapNotNull {
        it?.toRegion()
    } ?: emptyList()
}

fun RegionResponse.toRegion(): Charity? {
    return Charity(
        id = id ?: return null,
        name = name,
        description = description,
        externalInfoLink = externalInfoLink,
    )
}
