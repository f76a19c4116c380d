package app.core

import app.account.SignUpCredentials
import app.repository.SsoRepository
import java.util.Locale

class CredentialsSubmitterImpl(
    private val userAuthRepository: SsoRepository,
    private val postPushNotificationTokenUseCase: RegisterPushTokenUseCase,
    private val getOrFetchCurrenciesUseCase: CurrencyListSupplier
) : CredentialsSubmitter {

    /**
     * Order matters: the profile is saved first, so a throw there skips the push token and
     * currencies. Locale.ROOT keeps lowercasing independent of the device locale.
     */
    override operator fun invoke(credentials: SignUpCredentials) {
        // Save user credentials.
        // Reset the email in case it has uppercase letters
        val updatedCredentials = credentials.copy(email = credentials.email.lowercase(Locale.ROOT))
        userAuthRepository.updateSsoProfile(updatedCredentials)
        // Post push notification token.
        postPushNotificationTokenUseCase()
        // Fetch the currencies
        getOrFetchCurrenciesUseCase()
    }
}
