package api.request

data class UserEmailRequest(
    @yf.c_2("user")
    val user: UserIdentifier
) {
    companion object EmailRequestFactory {
        /**
         * Always wraps the email in ResendEmailConfirmationRequest, the only UserIdentifier
         * subtype, sent under the "user" key.
         */
        fun create(email: String): UserEmailRequest {
            return UserEmailRequest(
                UserIdentifier.ResendEmailConfirmationRequest(
                    email = email
                )
            )
        }
    }

    sealed class UserIdentifier {
        data class ResendEmailConfirmationRequest(
            @yf.c_2("email")
            val email: String
        ): UserIdentifier()
    }
}
