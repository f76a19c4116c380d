package app.garrinia.model

import kotlinx.serialization.Serializable

/** Error response returned by the Garrinia API. */
@Serializable
data class GarriniaApiErrorResponse(
    val errors: List<GarriniaApiErrorItemResponse>? = null
) {
  /**
   * Null if errors is null. Items without a message are dropped.
   */
  fun joinErrors() = this.errors?.mapNotNull { it.message }?.joinToString("\n")
}
