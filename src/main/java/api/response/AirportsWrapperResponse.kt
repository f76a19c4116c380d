package api.response

import json.JsonFieldName

/**
 * Callers must handle a null airports list as well as an empty one.
 */
data class AirportsWrapperResponse(
    @JsonFieldName("airports")
    val airports: List<AirportResponse>?
)
