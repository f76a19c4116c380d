package api.response

import json.JsonFieldName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so callers must handle a missing iata, name or coordinate.
 */
@Serializable
data class AirportResponse(
    @JsonFieldName("iata")
    val iata: String?,
    @JsonFieldName("name")
    val name: String?,
    @JsonFieldName("country_alpha2")
    val countryAlpha2: String?,
    @JsonFieldName("country_name")
    val countryName: String?,
    @JsonFieldName("latitude")
    val latitude: Double?,
    @JsonFieldName("longitude")
    val longitude: Double?
)
