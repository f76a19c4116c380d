/*
 * Implements SsoRepository by sending token refresh, passkey, Google and password sign-in and
 * sign-up requests to ApiService, then storing the returned tokens in EncryptedUserPreferences. On
 * construction it runs a one-time move of tokens out of the older TokenPreferences store. Sign-in
 * responses go through saveAuthResponse and persist only tokens. Sign-up responses go through
 * saveSsoResponse and also save the user via UserDataSource. Both Google flows catch failures and
 * let mapSsoError turn a recognised HTTP 422 error body into SsoAuthResult.Failure; any other
 * failure is rethrown to the caller.
 */
package app.data

import app.account.SignInCredentials
import app.account.SignUpCredentials
import app.account.UserTokens
import app.api.ApiService
import app.auth.SsoAuthResult
import app.auth.SsoError
import app.repository.SsoRepository
import app.repository2.UserDataSource
import auth.mapping.toAuthToken
import auth.mapping.toSession
import auth.response.ErrorCode
import auth.response.SignInResponse
import auth.response.SignUpResponse
import auth.response.SSOApiErrorResponse
import auth2.RefreshTokenRequest
import auth2.SignInWithGoogleRequest
import auth2.SignInWithPasskeyRequest
import auth2.SignInWithPasswordRequest
import auth2.SignUpWithGoogleRequest
import auth2.SignUpWithPasskeyRequest
import auth2.SignUpWithPasswordRequest
import com.google.gson.JsonParser
import io.brarorix.pie.common.base.logger.NonFatalException
import io.brarorix.pie.common.domain.model.sso.SSOProvider
import kotlinx.serialization.json.Json
import logging2.LoggerProvider
import preferences.EncryptedUserPreferences
import preferences.TokenPreferences
import retrofit2.HttpException

/**
 * Every request this class builds carries clientId alongside the caller's data.
 */
internal class AuthRepositoryImpl(
    private val pieApi: ApiService,
    private val clientId: String,
    private val userPreferences: TokenPreferences,
    private val encryptedUserPreferences: EncryptedUserPreferences,
    private val userDataSource: UserDataSource
) : SsoRepository {

    /**
     * The migration runs in init, before any public method can read tokens. The flag it sets makes
     * it run once per encrypted store.
     */
    init {
        if (!encryptedUserPreferences.hasMigratedFromNonEncryptedPrefs) {
            migrateLegacyPreferences()
        }
    }

    /**
     * Copies each legacy token only if it is non-blank, so a null or blank legacy value never
     * overwrites a token already in the encrypted store.
     */
    private fun migrateLegacyPreferences() {
        val deprecatedPreference = userPreferences.accessToken

        if (!deprecatedPreference.isNullOrBlank()) {
            encryptedUserPreferences.accessToken = userPreferences.accessToken
        }

        val deprecatedPreference2 = userPreferences.refreshToken

        if (!deprecatedPreference2.isNullOrBlank()) {
            encryptedUserPreferences.refreshToken = userPreferences.refreshToken
        }

        // The legacy store is cleared only after both copies have been made; clearing it first
        // would lose the tokens. Setting the flag last means a failure before this point retries
        // the migration on the next construction.
        userPreferences.clearAll()
        encryptedUserPreferences.hasMigratedFromNonEncryptedPrefs = true
    }

    /**
     * Sign-in responses carry only tokens, so no user is saved here.
     */
    private fun saveAuthResponse(response: SignInResponse) {
        val authToken = response.toAuthToken()
        storeTokens(authToken)
    }

    /**
     * Sign-up responses map to a session, so both the tokens and the user record are persisted.
     */
    private fun saveSsoResponse(response: SignUpResponse) {
        val session = response.toSession()
        storeTokens(session.userTokens)
        userDataSource.saveUser(session.user)
    }

    /**
     * Returns null unless the failure is an HttpException with status 422 whose body parses to a
     * known error code. Callers rethrow on null. For example, a 422 whose errorCode equals
     * TOKEN_VERIFICATION_ERROR_CODE.code yields TOKEN_VERIFICATION_ERROR, which is also logged as
     * a non-fatal.
     */
    private fun mapSsoError(e: Throwable, ssoAction: SsoAction): SsoError? {
        var ssoError: SsoError? = null
        if (e is HttpException) {
            val httpCode = e.code()
            if (httpCode == SSO_ERROR_HTTP_CODE) {
                // A missing body or undecodable JSON is logged and gives a null code, which falls
                // to the else branch below.
                val errorCode = try {
                    // Reads the buffered error body without consuming it
                    val rawErrorBody = e.response()?.errorBody()?.source()?.buffer?.snapshot()?.utf8()
                    // Throws IllegalArgumentException when there is no body, and the catch below
                    // handles it.
                    val errorBody = requireNotNull(rawErrorBody)
                    Json.decodeFromString(
                        SSOApiErrorResponse.serializer(),
                        errorBody
                    ).errorCode
                } catch (e: Throwable) {
                    LoggerProvider.getLogger().logError(e)
                    null
                }

                // A null code or an unlisted code maps to null, so the caller rethrows the
                // original exception.
                ssoError = when (errorCode) {
                    ErrorCode.UNCONFIRMED_ACCOUNT_EXISTS_ERROR_CODE.code -> {
                        SsoError.UNCONFIRMED_ACCOUNT_EXISTS_ERROR
                    }

                    ErrorCode.TOKEN_VERIFICATION_ERROR_CODE.code -> {
                        SsoError.TOKEN_VERIFICATION_ERROR
                    }

                    ErrorCode.NEW_USER_MISSING_COUNTRY_OF_RESIDENCE_ERROR_CODE.code -> {
                        SsoError.NEW_USER_MISSING_COUNTRY_OF_RESIDENCE_ERROR
                    }

                    ErrorCode.UNKNOWN_ERROR_CODE.code -> {
                        SsoError.UNKNOWN_ERROR
                    }

                    else -> {
                        null
                    }
                }

                // A missing country of residence is not reported
                if (ssoError != null && ssoError != SsoError.NEW_USER_MISSING_COUNTRY_OF_RESIDENCE_ERROR) {
                    // The logged message includes the action name, for example "Error occurred
                    // during SSO LOGGING: UNKNOWN_ERROR".
                    LoggerProvider.getLogger().logThrowable(SsoException(ssoError, ssoAction, e))
                }
            }
        }

        return ssoError
    }

    /**
     * Overwrites both tokens together, so the stored pair always comes from one response.
     */
    private fun storeTokens(authToken: UserTokens) {
        encryptedUserPreferences.accessToken = authToken.accessToken
        encryptedUserPreferences.refreshToken = authToken.refreshToken
    }

    /**
     * Reads the stored token only; it makes no network call and returns null if no token has been
     * stored.
     */
    override fun getSsoToken(): String? {
        return encryptedUserPreferences.accessToken
    }

    /**
     * Returns null without calling the API when no refresh token is stored. API failures
     * propagate. On success, both tokens are replaced and the new access token is returned.
     */
    override fun refreshAccessToken(): String? {
        val refreshToken = encryptedUserPreferences.refreshToken
        if (refreshToken == null) return null
        val refreshTokenRequest = RefreshTokenRequest.create(refreshToken, clientId)
        val response = pieApi.requestOauthToken(refreshTokenRequest)
        val authToken: UserTokens = response.toAuthToken()
        storeTokens(authToken)
        return authToken.accessToken
    }

    /**
     * Malformed json makes the Gson parser throw before any request is sent. The jwtHeader is
     * passed through unchanged.
     */
    override fun storeSsoCredentials(json: String, jwtHeader: String) {
        val jsonObject = JsonParser.parseString(json)
        val request = SignInWithPasskeyRequest.create(clientId, jsonObject)
        val response = pieApi.requestOauthTokenWithJwt(jwtHeader, request)
        saveAuthResponse(response)
    }

    /**
     * The when is used as a value, so GOOGLE must be the only SSOProvider case it needs to cover.
     */
    override fun signInWithSso(type: SSOProvider, token: String): SsoAuthResult {
        return when (type) {
            SSOProvider.GOOGLE -> {
                val signInWithGoogleRequest =
                    SignInWithGoogleRequest(clientId, token)
                try {
                    val accessTokenResponse =
                        pieApi.authenticateWithGoogle(
                            signInWithGoogleRequest
                        )
                    saveSsoResponse(accessTokenResponse)
                    SsoAuthResult.Success
                } catch (e: Throwable) {
                    // The LOGGING action only affects the logged message; the result mapping is
                    // the same as in signInWithSsoCountry.
                    val ssoErrorIfAvailable = mapSsoError(e, SsoAction.LOGGING)

                    if (ssoErrorIfAvailable != null) {
                        SsoAuthResult.Failure(ssoErrorIfAvailable)
                    } else {
                        throw e
                    }
                }
            }
        }
    }

    /**
     * Passkey sign-up: a sign-up response is returned, so the user is stored along with the
     * tokens.
     */
    override fun registerSso(
        email: String,
        registrationJson: String,
        countryCode: String,
        jwtHeader: String
    ) {
        val jsonObject = JsonParser.parseString(registrationJson)
        val request = SignUpWithPasskeyRequest.create(email, jsonObject, countryCode, clientId)
        val response = pieApi.createPasskey(jwtHeader, request)
        saveSsoResponse(response)
    }

    /**
     * Password sign-in stores tokens only; API failures propagate unchanged.
     */
    override fun saveSsoProfile(credentials: SignInCredentials) {
        val request = SignInWithPasswordRequest
            .create(clientId, credentials.email, credentials.password)
        val response = pieApi.requestOauthTokenV2(request)
        saveAuthResponse(response)
    }

    /**
     * Google sign-up that includes a country of residence. It uses a different endpoint from
     * signInWithSso but handles errors the same way, tagging them with REGISTERING.
     */
    override fun signInWithSsoCountry(
        type: SSOProvider,
        token: String,
        countryCode: String
    ): SsoAuthResult {
        return when (type) {
            SSOProvider.GOOGLE -> {
                val signInWithGoogleRequest =
                    SignUpWithGoogleRequest(
                        clientId = clientId, idToken = token, countryOfResidence = countryCode
                    )
                try {
                    val accessTokenResponse =
                        pieApi.authenticateWithGoogleIdToken(
                            signInWithGoogleRequest
                        )
                    saveSsoResponse(accessTokenResponse)
                    SsoAuthResult.Success
                } catch (e: Throwable) {
                    val ssoErrorIfAvailable = mapSsoError(e, SsoAction.REGISTERING)

                    if (ssoErrorIfAvailable != null) {
                        SsoAuthResult.Failure(ssoErrorIfAvailable)
                    } else {
                        throw e
                    }
                }
            }
        }
    }

    /**
     * Password registration; the response contains a user, which is saved with the tokens.
     */
    override fun updateSsoProfile(credentials: SignUpCredentials) {
        val request = SignUpWithPasswordRequest.create(
            email = credentials.email,
            password = credentials.password,
            countryCode = credentials.countryCode,
            clientId = clientId
        )
        val response = pieApi.registerUser(request)
        saveSsoResponse(response)
    }

    private class SsoException(error: SsoError, action: SsoAction, cause: Throwable) :
        NonFatalException(
            message = "Error occurred during SSO ${action.name}: ${error.name}",
            cause = cause
        )

    private enum class SsoAction {
        LOGGING,
        REGISTERING
    }

    companion object {
        /**
         * The only HTTP status whose error body is parsed for an SSO error code.
         */
        private const val SSO_ERROR_HTTP_CODE = 422
    }
}
