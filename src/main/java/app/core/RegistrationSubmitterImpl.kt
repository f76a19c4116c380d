/*
 * Registers through the SSO repository with the email, registration JSON, country code and JWT
 * header. No result is checked, so the push token post and the currency load run whenever
 * registerSso returns without throwing.
 */
package app.core

import app.repository.SsoRepository

class RegistrationSubmitterImpl(
    private val userAuthRepository: SsoRepository,
    private val postPushNotificationTokenUseCase: RegisterPushTokenUseCase,
    private val getOrFetchCurrenciesUseCase: CurrencyListSupplier
) : RegistrationSubmitter {

    override operator fun invoke(
        email: String, registrationJson: String, countryCode: String, jwtHeader: String
    ) {
        userAuthRepository.registerSso(email, registrationJson, countryCode, jwtHeader)
        postPushNotificationTokenUseCase()
        // Fetch the currencies
        getOrFetchCurrenciesUseCase()
    }
}
