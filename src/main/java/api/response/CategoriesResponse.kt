/*
 * Wraps the list under the JSON key categories, which may be null.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class CategoriesResponse(
    @SerializedName("categories")
    val categories: List<CategoryResponse>?,
)
