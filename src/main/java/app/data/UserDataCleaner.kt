/*
 * Implements SessionListener to wipe locally held user data. When a session starts, it empties
 * every DAO table it holds, so no rows from an earlier account remain. When a session ends, it
 * clears the three preference stores. The two hooks touch disjoint stores, so table rows stay
 * after a session ends until the next start. Preferences are cleared only at session end.
 */
package app.data

import app.repository.SessionListener
import preferences.EncryptedUserPreferences
import preferences.GeneralPreferences
import preferences.NotificationPreferences
import app.data.dao.CurrencyDao
import app.data.dao.ESimCardDao
import app.data.dao.OfferDao
import app.data.dao.OrderDao
import app.data.dao.PieWalletEntryDao
import app.data.dao.ProbableUserCurrencyDao
import app.data.dao.ProofDao
import app.data.dao.TripExitNotificationDao
import app.data.dao.UserDao

internal class UserDataCleaner(
    private val encryptedUserPreferences: EncryptedUserPreferences,
    private val generalPreferences: GeneralPreferences,
    private val notificationsPreferences: NotificationPreferences,
    private val userDao: UserDao,
    private val pieWalletEntryDao: PieWalletEntryDao,
    private val orderDao: OrderDao,
    private val tripExitNotificationDao: TripExitNotificationDao,
    private val currencyDao: CurrencyDao,
    private val eSimCardDao: ESimCardDao,
    private val offerDao: OfferDao,
    private val proofDao: ProofDao,
    private val probableUserCurrencyDao: ProbableUserCurrencyDao
) : SessionListener {

    /**
     * Only the tables are emptied here; preferences are left untouched.
     */
    override fun onSessionStart() {
        userDao.deleteAll()
        pieWalletEntryDao.deleteAll()
        orderDao.deleteAll()
        proofDao.deleteAll()
        tripExitNotificationDao.deleteAll()
        currencyDao.deleteAll()
        eSimCardDao.deleteAll()
        offerDao.deleteAll()
        probableUserCurrencyDao.deleteAll()
    }

    /**
     * Clears encrypted preferences, which hold the access and refresh tokens, as well as the
     * general and notification preferences.
     */
    override fun onSessionEnd() {
        encryptedUserPreferences.clearAll()
        generalPreferences.clearAll()
        notificationsPreferences.clearAll()
    }
}
