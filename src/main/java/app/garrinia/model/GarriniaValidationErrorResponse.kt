package app.garrinia.model

import com.google.gson.annotations.SerializedName

/**
 * Body of a 422 answer to an account creation: one entry per rejected field.
 */
data class GarriniaValidationErrorResponse(
    @SerializedName("errors") val errors: List<GarriniaValidationErrorDetailResponse>
)

/**
 * A rejected field and the message to show against it.
 */
data class GarriniaValidationErrorDetailResponse(
    @SerializedName("field") val field: String,
    @SerializedName("message") val message: String
)
