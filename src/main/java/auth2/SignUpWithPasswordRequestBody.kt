package auth2

import yf.JsonFieldName

/**
 * SignUpWithPasswordRequest wraps this under "user". All four fields are non-null Strings.
 */
data class SignUpWithPasswordRequestBody(
    @field:JsonFieldName("email")
    private val email: String,
    @field:JsonFieldName("password")
    private val password: String,
    @field:JsonFieldName("client_id")
    private val clientId: String,
    @field:JsonFieldName("country_of_residence")
    private val countryOfResidence: String
)
