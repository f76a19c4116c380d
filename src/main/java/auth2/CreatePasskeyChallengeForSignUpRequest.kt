package auth2

import yf.JsonFieldName

data class CreatePasskeyChallengeForSignUpRequest(
    @field:JsonFieldName("user")
    private val user: PasskeyChallengeUser
) {
    companion object {
        /**
         * Only the email is sent, wrapped in a user object under "user".
         */
        fun create(email: String) =
            CreatePasskeyChallengeForSignUpRequest(
                PasskeyChallengeUser(email)
            )
    }
}
