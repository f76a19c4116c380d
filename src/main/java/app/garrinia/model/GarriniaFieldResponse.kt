/*
 * Gson-mapped reply whose nullable group list holds GarriniaGroupResponse entries.
 */
package app.garrinia.model

import com.google.gson.annotations.SerializedName

data class GarriniaFieldResponse(
    @SerializedName("group") val group: List<GarriniaGroupResponse>?
)
