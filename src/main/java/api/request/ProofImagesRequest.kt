package api.request

import com.google.gson.annotations.SerializedName

/**
 * Attaches the uploaded image keys, each with its optional location, to a proof.
 */
data class ProofImagesRequest(
        @SerializedName("images") val images: List<ProofImageKeyDataRequest>
)
