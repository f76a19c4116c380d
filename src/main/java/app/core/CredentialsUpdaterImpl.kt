package app.core

import app.account.SignUpCredentials
import app.repository.SsoRepository
import java.util.Locale

class CredentialsUpdaterImpl(private val userAuthRepository: SsoRepository) : CredentialsUpdater {

    /**
     * Locale.ROOT keeps lowercasing independent of the device locale, e.g. Turkish dotted and
     * dotless i.
     */
    override operator fun invoke(credentials: SignUpCredentials) {
        // Save user credentials.
        // Reset the email in case it has uppercase letters
        val updatedCredentials = credentials.copy(email = credentials.email.lowercase(Locale.ROOT))
        userAuthRepository.updateSsoProfile(updatedCredentials)
    }
}
