package api.request

import yf.c_2

/**
 * Request body for a product, given by its type and id.
 */
internal data class ProductRequest(
        @c_2("type") val type: String,
        @c_2("id") val id: String)
