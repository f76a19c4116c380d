package app.garrinia.model

import com.google.gson.annotations.SerializedName

/**
 * Body of a 422 answer to a card tokenisation, carrying a single error.
 */
data class GarriniaSingleErrorResponse(
    @SerializedName("error") val error: GarriniaSingleErrorDetailResponse
)

/**
 * The message of the single error.
 */
data class GarriniaSingleErrorDetailResponse(
    @SerializedName("message") val message: String
)
