/*
 * Reads the current session and, if it has a chargeable account, returns the account session for
 * that account's id. If the session, the account or that lookup is null, it falls back to
 * RemoveChargeableAccountSuccess.
 */
package app.core

import app.account.RemoveChargeableAccountResult
import app.account.RemoveChargeableAccountResult.RemoveChargeableAccountSuccess
import app.repository.SessionRepository

class CurrentUserSupplierImpl(private val userRepository: SessionRepository) : CurrentUserSupplier {

    override operator fun invoke(): RemoveChargeableAccountResult {
        return userRepository.getCurrentSession()?.let { user ->
            user.chargeableAccount?.let { userRepository.getAccountSession(it.id) }
        } ?: RemoveChargeableAccountSuccess
    }
}
