/*
 * Stores SSO credentials from a JSON string and a JWT header, starts the session, then fetches the
 * user, registers the push token and loads currencies.
 */
package app.core

import app.repository.SessionListener
import app.repository.SsoRepository

class SaveSessionTokensAction(
    private val userAuthRepository: SsoRepository,
    private val userDataRepository: SessionListener,
    private val fetchUserUseCase: FetchUserUseCase,
    private val postPushNotificationTokenUseCase: RegisterPushTokenUseCase,
    private val getOrFetchCurrenciesUseCase: CurrencyListSupplier
) : SaveSessionTokensUseCase {
    /**
     * This is the same follow-up order as SaveCredentialsAndSyncAction; a throw at any step skips
     * the rest.
     */
    override fun invoke(json: String, jwtHeader: String) {
        userAuthRepository.storeSsoCredentials(json, jwtHeader)
        userDataRepository.onSessionStart()
        fetchUserUseCase()
        postPushNotificationTokenUseCase()
        getOrFetchCurrenciesUseCase()
    }
}
