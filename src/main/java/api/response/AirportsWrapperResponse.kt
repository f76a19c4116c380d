/*
 * Wraps the list under the JSON key airports, which may be null.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class AirportsWrapperResponse(
    @SerializedName("airports")
    val airports: List<AirportResponse>?
)
