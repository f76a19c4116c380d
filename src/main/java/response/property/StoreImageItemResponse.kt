package response.property

import yf.c_2

/**
 * url is nullable, so callers must handle images that have none.
 */
data class StoreImageItemResponse(
    @field:c_2("url")
    val url: String?
)
