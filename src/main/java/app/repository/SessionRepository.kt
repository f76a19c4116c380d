package app.repository

import app.account.Address
import app.account.RemoveChargeableAccountResult
import app.account.User
import io.brarorix.pie.common.domain.model.user.Passport

interface SessionRepository {
    fun createSession(userSession: User)

    /**
     * Overloaded with the Passport variant below; the argument type decides which runs.
     */
    fun updateSession(address: Address)

    fun deleteSession(user: String)

    /**
     * Emits Unit only as a change signal; getSessionState gives the current value.
     */
    fun getSession(): kotlinx.coroutines.flow.Flow<Unit>

    fun getSessionState(): User

    fun saveSession(sessionId: String, userId: String, token: String)

    fun clearSession(sessionId: String)

    fun getAccountSession(accountId: String): RemoveChargeableAccountResult

    fun getUserSession(): User

    fun updateSession(passportData: Passport)

    fun setUserSession(sessionId: String)

    fun setPity(accounts: String)
}
