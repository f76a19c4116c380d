/*
 * Signs in through the SSO repository using the Google provider, the raw token and the country's
 * ISO3 code. Only a Success result triggers the follow-ups: the push token is posted first, then
 * currencies are loaded. The repository's result is returned either way. invoke unwraps the
 * SSOToken into its string and delegates to signInWithGoogle.
 */
package app.core

import app.auth.SsoAuthResult
import app.model2.Country
import app.repository.SsoRepository
import io.brarorix.pie.common.domain.model.sso.SSOProvider
import io.brarorix.pie.common.domain.model.sso.SSOToken

/**
 * Signs-in with SSO and post push token if success.
 */
class GoogleSignInUseCase(
    private val userAuthRepository: SsoRepository,
    private val postPushNotificationTokenUseCase: RegisterPushTokenUseCase,
    private val getOrFetchCurrenciesUseCase: CurrencyListSupplier
) : SsoTokenProviderUseCase {

    fun signInWithGoogle(token: String, country: Country): SsoAuthResult {
        val result =
            userAuthRepository.signInWithSsoCountry(SSOProvider.GOOGLE, token, country.iso3Code)

        if (result is SsoAuthResult.Success) {
            // Post push notification token.
            postPushNotificationTokenUseCase()
            // Fetch the currencies
            getOrFetchCurrenciesUseCase()
        }
        return result
    }

    override operator fun invoke(token: SSOToken, country: Country): SsoAuthResult {
        return signInWithGoogle(token.token, country)
    }
}
