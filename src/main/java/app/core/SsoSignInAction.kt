/*
 * Signs in with the GOOGLE provider, whatever token is passed, and returns the repository's result
 * unchanged.
 */
package app.core

import app.auth.SsoAuthResult
import app.repository.SsoRepository
import io.brarorix.pie.common.domain.model.sso.SSOProvider
import io.brarorix.pie.common.domain.model.sso.SSOToken

class SsoSignInAction(
    private val userAuthRepository: SsoRepository,
    private val postPushNotificationTokenUseCase: RegisterPushTokenUseCase,
    private val getOrFetchCurrenciesUseCase: CurrencyListSupplier
) : SsoSignInUseCase {
    /**
     * Follow-ups run only for SsoAuthResult.Success: push token registration, then currency
     * loading. Any other result skips them but is still returned.
     */
    override fun invoke(token: SSOToken): SsoAuthResult =
        userAuthRepository.signInWithSso(SSOProvider.GOOGLE, token.token).also {
            if (it is SsoAuthResult.Success) {
                postPushNotificationTokenUseCase()
                getOrFetchCurrenciesUseCase()
            }
        }
}
