package api.response

import com.google.gson.annotations.SerializedName

/**
 * One presigned upload entry: the URL to PUT the file to and the key naming the stored image.
 */
data class PresignedUploadUrlResponse(
    @SerializedName("url")
    val url: String,
    @SerializedName("key")
    val key: String
)
