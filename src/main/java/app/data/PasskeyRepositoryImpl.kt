/*
 * Requests passkey challenges from the API, one for sign-in and one for sign-up with an email.
 * Both methods read the challenge JSON from the raw response body and a challenge id from the
 * X-JWT response header. Either one returns null, with a debug log, when either value is missing
 * or blank.
 */
package app.data

import app.api.ApiService
import app.repository.AccountRepository
import auth2.CreatePasskeyChallengeForSignUpRequest
import logging2.logger
import passkey.auth.PasskeyChallenge

class PasskeyRepositoryImpl(
    private val pieApi: ApiService,
) : AccountRepository {

    override fun getAccount(): PasskeyChallenge? {
        val response = pieApi.createSignInChallenge()
        // The body is read as a string once, and a blank string counts as missing, just like null.
        val challengeJson = response.body()?.string()
        val challengeId = response.headers()["X-JWT"]

        return if (challengeJson.isNullOrBlank() || challengeId.isNullOrBlank()) {
            logger.logDebug("Response json or X-JWT is missing when creating passkey challenge for sign in")
            null
        } else {
            PasskeyChallenge(challengeJson, challengeId)
        }
    }

    override fun findAccount(email: String): PasskeyChallenge? {
        // The email is sent only through the request built here, and the response is handled
        // exactly as in getAccount.
        val request = CreatePasskeyChallengeForSignUpRequest.create(email)
        val response = pieApi.createSignUpChallenge(request)
        val challengeJson = response.body()?.string()
        val challengeId = response.headers()["X-JWT"]

        return if (challengeJson.isNullOrBlank() || challengeId.isNullOrBlank()) {
            logger.logDebug("Response json or X-JWT is missing when creating passkey challenge for sign up")
            null
        } else {
            PasskeyChallenge(challengeJson, challengeId)
        }
    }
}
