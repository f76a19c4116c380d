/*
 * Abstracts email verification for registration: a feature check, submitting an email with its
 * country, and fetching the current status.
 */
package registration

import app.model2.Country
import passkey.auth.PasskeyAuthOutcome
import passkey.auth.PasskeyAuthResult

interface EmailVerifier {
    fun isEnabled(): Boolean
    suspend fun submitEmail(email: String, country: Country): PasskeyAuthOutcome
    suspend fun fetchStatus(): PasskeyAuthResult
}
