package auth2

import yf.JsonFieldName

data class SignInWithPasswordRequest(
    @field:JsonFieldName("client_id")
    private val clientId: String,
    @field:JsonFieldName("email")
    private val email: String,
    @field:JsonFieldName("grant_type")
    private val grantType: String,
    @field:JsonFieldName("password")
    private val password: String
) {
    companion object {
        fun create(
            clientId: String,
            email: String,
            password: String
        ) = SignInWithPasswordRequest(clientId, email, "password", password)
    }
}
