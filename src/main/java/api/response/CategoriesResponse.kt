package api.response

import json.JsonFieldName

/**
 * Callers must handle a null categories list as well as an empty one.
 */
data class CategoriesResponse(
    @JsonFieldName("categories")
    val categories: List<CategoryResponse>?,
)
