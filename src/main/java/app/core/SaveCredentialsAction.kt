/*
 * Saves the SSO profile with the email lowercased, then signals session start; it fetches nothing
 * further.
 */
package app.core

import app.account.SignInCredentials
import app.repository.SessionListener
import app.repository.SsoRepository

class SaveCredentialsAction(
    private val userDataRepository: SessionListener,
    private val userAuthRepository: SsoRepository
) : ProfileStepConsumer {
    override fun invoke(credentials: SignInCredentials) {
        // For example, "AbC" is saved as "abc", so differently cased input yields the same stored
        // email.
        val normalized = credentials.copy(email = credentials.email.lowercase())
        userAuthRepository.saveSsoProfile(normalized)
        userDataRepository.onSessionStart()
    }
}
