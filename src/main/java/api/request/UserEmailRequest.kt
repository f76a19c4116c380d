/*
 * Wraps a user identifier under the "user" key for a request body; FACTORY.create builds the only
 * identifier subtype declared here, one that carries an email.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class UserEmailRequest(
    @SerializedName("user")
    val user: UserIdentifier
) {
    companion object FACTORY {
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
            @SerializedName("email")
            val email: String
        ): UserIdentifier()
    }
}
