package app.repository

import app.account.SignInCredentials
import app.account.SignUpCredentials
import app.auth.SsoAuthResult
import io.brarorix.pie.common.domain.model.sso.SSOProvider

interface SsoRepository {
    fun signInWithSso(type: SSOProvider, token: String): SsoAuthResult

    fun registerSso(email: String, registrationJson: String, countryCode: String, jwtHeader: String)

    fun updateSsoProfile(credentials: SignUpCredentials)

    fun saveSsoProfile(credentials: SignInCredentials)

    /**
     * Unlike signInWithSso, this sign-in also takes a country code.
     */
    fun signInWithSsoCountry(type: SSOProvider, token: String, countryCode: String): SsoAuthResult

    fun getSsoToken(): String?

    /**
     * The passkey answer is sent along with its JWT header.
     */
    fun storeSsoCredentials(json: String, jwtHeader: String)

    fun refreshAccessToken(): String?
}
