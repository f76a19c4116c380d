package api.request

import yf.c_2

/**
 * Only the currency is required. The type and params may be null.
 */
internal data class RecipientRequirementsUserRequest(

        @c_2("currency") val currency: String,
        @c_2("type") val type: String?,
        @c_2("params") val params: RecipientRequirementsParams?)
