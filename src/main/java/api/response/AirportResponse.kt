/*
 * Holds one airport record; Gson maps snake_case keys such as country_alpha2 onto camelCase
 * properties, and every field is nullable with no default.
 */
package api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AirportResponse(
    @SerializedName("iata")
    val iata: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("country_alpha2")
    val countryAlpha2: String?,
    @SerializedName("country_name")
    val countryName: String?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?
)
