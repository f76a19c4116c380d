/*
 * Gson-bound description of one input group with length limits, a validation pattern and optional
 * allowed values; every field is nullable.
 */
package app.garrinia.model

import com.google.gson.annotations.SerializedName

data class GarriniaGroupResponse(
    @SerializedName("key")
    val key: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("refreshRequirementsOnChange")
    val refreshRequirementsOnChange: Boolean?,
    @SerializedName("minLength")
    val minLength: Int?,
    @SerializedName("maxLength")
    val maxLength: Int?,
    @SerializedName("validationRegexp")
    val validationRegex: String?,
    @SerializedName("valuesAllowed")
    val valuesAllowed: List<GarriniaValueAllowedResponse>?,
)
