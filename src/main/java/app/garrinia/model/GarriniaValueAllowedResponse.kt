/*
 * Gson model of one selectable value: a key and its name.
 */
package app.garrinia.model

import com.google.gson.annotations.SerializedName

data class GarriniaValueAllowedResponse(
    @SerializedName("key")
    val key: String?,
    @SerializedName("name")
    val name: String?,
)
