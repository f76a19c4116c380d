package api.response

import kotlinx.serialization.Serializable

/**
 * HTTP problem details body (RFC 7807); ApiError prefers detail over title.
 */
@Serializable
data class ErrorResponse(
    val type: String? = null,
    val title: String? = null,
    val status: Int? = null,
    val detail: String? = null
)
