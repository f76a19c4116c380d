package app.repository

import app.account.SignInCredentials
import app.account.SignUpCredentials
import app.auth.SsoAuthResult
import io.brarorix.pie.common.domain.model.sso.SSOProvider

interface SsoRepository {
    fun signInEmail(type: SSOProvider, token: String): SsoAuthResult

    fun signUpEmail(emailAddress: String, password: String, code: String, passkey: String)

    fun updateSsoProfile(user: SignUpCredentials)

    fun saveSsoAuthProvider(user: SignInCredentials)

    /**
     * Unlike signInEmail, Google sign-in also takes a country code.
     */
    fun signInGoogle(type: SSOProvider, token: String, countryCode: String): SsoAuthResult

    fun getSsoToken(): String

    /**
     * The token is stored along with its user id.
     */
    fun setSsoToken(token: String, userId: String)

    fun getSsoUserId(): String
}
