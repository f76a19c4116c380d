package api.request

import com.google.gson.annotations.SerializedName

/**
 * This is not a ProofData subclass, so it cannot be wrapped in a ProofRequest.
 */
data class ProofImageKeyDataRequest(
        @SerializedName("image_key") val imageKey: String,
        @SerializedName("latlon") val latlon: String?
)
