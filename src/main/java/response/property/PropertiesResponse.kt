package response.property

import yf.c_2

/**
 * Both fields are nullable, so callers must check properties and pages before use.
 */
data class PropertiesResponse(
    @field:c_2("properties")
    val properties: List<PropertyResponse>?,
    @field:c_2("pages")
    val pages: Int?
)
