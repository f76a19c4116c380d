package api.response

import json.JsonFieldName

/**
 * iso and iso3 are nullable and unchecked here; callers must validate them before use.
 */
data class CountryResponse(
    @JsonFieldName("id")
    val id: Int?,
    @JsonFieldName("name")
    val name: String?,
    @JsonFieldName("iso")
    val iso: String?,
    @JsonFieldName("iso3")
    val iso3: String?,
)
