package app.garrinia.model

import yf.c_2

/**
 * Fields are nullable, so a missing "fields" list stays null, not empty.
 */
data class GarriniaPayoutOptionResponse(
    @c_2("type")
    val type: String?,
    @c_2("title")
    val title: String?,
    @c_2("fields")
    val fields: List<GarriniaFieldResponse>?,
)
