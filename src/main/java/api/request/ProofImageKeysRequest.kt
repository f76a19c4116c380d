package api.request

import com.google.gson.annotations.SerializedName

/**
 * Asks for one presigned upload URL per file name.
 */
data class ProofImageKeysRequest(
        @SerializedName("file_names") val fileNames: List<String>
)
