package app.garrinia.model

import yf.c_2

/**
 * Both values are nullable and are null when their JSON keys are absent.
 */
data class GarriniaValueAllowedResponse(
    @c_2("key")
    val key: String?,
    @c_2("name")
    val name: String?,
)
