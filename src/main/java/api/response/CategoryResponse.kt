/*
 * One category with id, name and color, each nullable when parsed.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("color")
    val color: String?,
)
