package api.request

import yf.c_2

/**
 * This is not a ProofData subclass, so it cannot be wrapped in a ProofRequest.
 */
internal data class ProofImageKeyDataRequest(
        @c_2("image_key") val imageKey: String,
        @c_2("latlon") val latlon: String?
)
