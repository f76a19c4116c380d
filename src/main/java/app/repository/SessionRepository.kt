/*
 * Declares reads and writes of the session: user, address and passport updates, saving and
 * clearing by session id, token refresh, and a Flow of Unit signals.
 */
package app.repository

import app.account.Address
import app.account.RemoveChargeableAccountResult
import app.account.User
import io.brarorix.pie.common.domain.model.user.Passport

interface SessionRepository {
    fun updateSession(user: User)

    fun updateAddress(address: Address)

    fun deleteSession(user: String)

    fun getSession(): kotlinx.coroutines.flow.Flow<Unit>

    /**
     * Returns a non-null User, unlike getCurrentSession.
     */
    fun getSessionState(): User

    fun saveSession(sessionId: String, userId: String, token: String)

    fun clearSession(sessionId: String)

    fun getAccountSession(accountId: String): RemoveChargeableAccountResult

    fun getCurrentSession(): User?

    fun setPassport(passport: Passport)

    fun setUserSession(sessionId: String)

    fun refreshSession(token: String)
}
