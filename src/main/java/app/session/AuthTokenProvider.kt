/*
 * Supplies access tokens from the stored SSO token, and a refreshed token on demand, to the
 * AccessTokenProvider interface. When no usable token can be produced, the code logs why, runs the
 * logout callback and returns an empty string rather than throwing. That happens for a null or
 * empty stored token, a null refresh result, or a refresh that throws.
 */
package app.session

import app.repository.SsoRepository
import app.ui.support.ActionCallback
import auth.AccessTokenProvider
import logging2.LoggerProvider

internal class AuthTokenProvider(
    private val logoutHandler: ActionCallback,
    private val userAuthRepository: SsoRepository,
) : AccessTokenProvider {

    override fun getAccessToken(): String {
        val accessToken = userAuthRepository.getSsoToken()
        // A null token and an empty token are handled the same way, so callers can rely on getting
        // a non-empty string only when a real token exists.
        return if (accessToken == null || accessToken.isEmpty()) {
            LoggerProvider.getLogger().logDebug("Access token is missing. Logging out user and restarting app.")
            logoutHandler()
            ""
        } else {
            accessToken
        }
    }

    override fun getRefreshedAccessToken(): String {
        // The catch covers Throwable, so errors as well as exceptions from the refresh end in
        // logout instead of propagating to the caller.
        return try {
            userAuthRepository.refreshAccessToken() ?: run {
                LoggerProvider.getLogger().logDebug("Unable to get new access token, refresh token is missing. Logging out user and restarting app.")
                logoutHandler()
                ""
            }
        } catch (e: Throwable) {
            LoggerProvider.getLogger().logError(e, "Unable to get new access token, exception thrown. Logging out user and restarting app")
            logoutHandler()
            ""
        }
    }
}
