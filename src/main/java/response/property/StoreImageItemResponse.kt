/*
 * Gson model of one store image, which holds only its nullable url.
 */
package response.property

import com.google.gson.annotations.SerializedName

data class StoreImageItemResponse(
    @field:SerializedName("url")
    val url: String?
)
