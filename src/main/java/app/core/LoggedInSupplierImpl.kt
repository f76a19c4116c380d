/*
 * Treats the user as logged in when the SSO token is neither null nor blank.
 */
package app.core

import app.repository.SsoRepository

class LoggedInSupplierImpl(
    private val userAuthRepository: SsoRepository,
) : LoggedInSupplier {
    override fun invoke(): Boolean {
        return !userAuthRepository.getSsoToken().isNullOrBlank()
    }
}
