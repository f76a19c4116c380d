package app.garrinia.model

import yf.c_2

/**
 * Every field is nullable, so absent JSON keys give null; "validationRegexp" is read into
 * validationRegex.
 */
data class GarriniaGroupResponse(
    @c_2("key")
    val key: String?,
    @c_2("type")
    val type: String?,
    @c_2("name")
    val name: String?,
    @c_2("refreshRequirementsOnChange")
    val refreshRequirementsOnChange: Boolean?,
    @c_2("minLength")
    val minLength: Int?,
    @c_2("maxLength")
    val maxLength: Int?,
    @c_2("validationRegexp")
    val validationRegex: String?,
    @c_2("valuesAllowed")
    val valuesAllowed: List<GarriniaValueAllowedResponse>?,
)
