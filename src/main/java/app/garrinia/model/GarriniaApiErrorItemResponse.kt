package app.garrinia.model

import kotlinx.serialization.Serializable

/** Error response item returned by the Garrinia API. */
@Serializable
data class GarriniaApiErrorItemResponse(
    val code: String? = null,
    val message: String? = null
)
