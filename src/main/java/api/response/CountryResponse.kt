/*
 * One country with id, name, iso and iso3, all nullable after parsing.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class CountryResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("iso")
    val iso: String?,
    @SerializedName("iso3")
    val iso3: String?,
)
