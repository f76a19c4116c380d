/*
 * Error body read from the required error_code and error_message keys; kotlinx serialization fails
 * decoding when either key is missing.
 */
package auth.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.brarorix.pie.common.data.api.response.auth.SSOApiErrorResponse")
data class SSOApiErrorResponse(
    @SerialName("error_code")
    val errorCode: String,
    @SerialName("error_message")
    val errorMessage: String
)
