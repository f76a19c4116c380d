/*
 * Gson model of one payout option: a type, a title and its field responses, all nullable.
 */
package app.garrinia.model

import com.google.gson.annotations.SerializedName

data class GarriniaPayoutOptionResponse(
    @SerializedName("type")
    val type: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("fields")
    val fields: List<GarriniaFieldResponse>?,
)
