/*
 * Builds the "user" body for two password flows: asking for a reset link by email, and setting a
 * new password with a reset token. Both variants extend one sealed base, so the single wrapper
 * field can hold either shape.
 */
package api.request

import com.google.gson.annotations.SerializedName

class UserPasswordRequest(@SerializedName("user") private val user: PasswordResetRequestBase) {
    companion object {
        /**
         * Body that carries only an email under "user".
         */
        fun createPasswordResetLinkRequest(email:String) =
                UserPasswordRequest(PasswordResetRequestBase.PasswordResetLinkRequest(email))

        /**
         * Nothing here checks that password and passwordConfirmation match; both go out exactly as
         * given, with the token under reset_password_token.
         */
        fun createPasswordResetRequest(password: String, passwordConfirmation: String,
                                       token: String): UserPasswordRequest {
            return UserPasswordRequest(PasswordResetRequestBase.PasswordResetRequest(password, passwordConfirmation, token))
        }
    }

    /**
     * Sealed, so the wrapper's user field can only hold one of the two nested request kinds
     * declared below.
     */
    sealed class PasswordResetRequestBase{
        class PasswordResetRequest(
                @SerializedName("password") private val password: String,
                @SerializedName("password_confirmation") private val passwordConfirmation: String,
                @SerializedName("reset_password_token") private val token: String
        ) : PasswordResetRequestBase() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // A link request never equals a reset request, because this type check fails
                // before any field is compared.
                if (other !is PasswordResetRequest) return false

                if (password != other.password) return false
                if (passwordConfirmation != other.passwordConfirmation) return false
                if (token != other.token) return false

                return true
            }

            override fun hashCode(): Int {
                var result = password.hashCode()
                result = 31 * result + passwordConfirmation.hashCode()
                result = 31 * result + token.hashCode()
                return result
            }

            override fun toString(): String {
                return "PasswordResetRequest(password=$password, passwordConfirmation=$passwordConfirmation, token=$token)"
            }
        }
        class PasswordResetLinkRequest(@SerializedName("email") private val email: String) : PasswordResetRequestBase() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PasswordResetLinkRequest) return false

                if (email != other.email) return false

                return true
            }

            override fun hashCode(): Int {
                return email.hashCode()
            }

            override fun toString(): String {
                return "PasswordResetLinkRequest(email=$email)"
            }


        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserPasswordRequest) return false

        // Compares the nested requests through their own equals, so two wrappers match only when
        // they hold the same subclass with equal fields.
        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        return user.hashCode()
    }

    override fun toString(): String {
        return "UserPasswordRequest(user=$user)"
    }
}
