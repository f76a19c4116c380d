package api.response

import json.JsonFieldName

/**
 * color stays a raw string; parsing it and handling null are up to callers.
 */
data class CategoryResponse(
    @JsonFieldName("id")
    val id: Int?,
    @JsonFieldName("name")
    val name: String?,
    @JsonFieldName("color")
    val color: String?,
)
