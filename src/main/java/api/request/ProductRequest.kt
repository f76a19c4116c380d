package api.request

import com.google.gson.annotations.SerializedName

/**
 * Request body for a product, given by its type and id.
 */
data class ProductRequest(
        @SerializedName("type") val type: String,
        @SerializedName("id") val id: String)
