/*
 * Saves the SSO profile with a lowercased email, starts the session, then fetches the user,
 * registers the push token and loads currencies, in that order.
 */
package app.core

import app.account.SignInCredentials
import app.repository.SessionListener
import app.repository.SsoRepository

class SaveCredentialsAndSyncAction(
    private val userDataRepository: SessionListener,
    private val userAuthRepository: SsoRepository,
    private val fetchUserUseCase: FetchUserUseCase,
    private val postPushNotificationTokenUseCase: RegisterPushTokenUseCase,
    private val getOrFetchCurrenciesUseCase: CurrencyListSupplier
) : ProcessStripePaymentUseCase {
    /**
     * Each step runs synchronously, and a throw skips every later step. The fetched User is
     * discarded here; the call is made only for its side effects.
     */
    override fun invoke(credentials: SignInCredentials) {
        val normalized = credentials.copy(email = credentials.email.lowercase())
        userAuthRepository.saveSsoProfile(normalized)
        userDataRepository.onSessionStart()
        fetchUserUseCase()
        postPushNotificationTokenUseCase()
        getOrFetchCurrenciesUseCase()
    }
}
