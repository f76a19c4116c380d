package api.response

import json.JsonFieldName

/**
 * id is a String here, unlike the Int ids of categories and countries.
 */
data class CharityItemResponse(
    @JsonFieldName("id")
    val id: String?,
    @JsonFieldName("name")
    val name: String?,
    @JsonFieldName("description")
    val description: String?,
    @JsonFieldName("external_info_link")
    val externalInfoLink: String?,
)
