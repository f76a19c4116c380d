package api.response

import json.JsonFieldName

/**
 * Callers must handle a null charities list as well as an empty one.
 */
data class CharitiesResponse(
    @JsonFieldName("charities")
    val charities: List<CharityItemResponse>?
)
