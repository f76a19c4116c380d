package api.request

import yf.c_2

/**
 * Request body naming the charity to donate to by its id.
 */
internal data class DonateRequest(
        @c_2("charity_id") val charityId: String)
