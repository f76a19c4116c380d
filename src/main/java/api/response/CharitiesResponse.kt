/*
 * Wraps the list under the JSON key charities, which may be null.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class CharitiesResponse(
    @SerializedName("charities")
    val charities: List<CharityItemResponse>?
)
