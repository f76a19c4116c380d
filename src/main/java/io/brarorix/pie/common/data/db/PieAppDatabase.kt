package io.brarorix.pie.common.data.db

import app.data.dao.PieWalletEntryDao
import app.data.dao.TripExitNotificationDao
import app.data.dao.UserDao
import database.BaseDatabase

/**
 * Exposes the wallet entry, trip exit notification and user DAOs.
 */
abstract class PieAppDatabase : BaseDatabase() {
    abstract val pieWalletEntryDao: PieWalletEntryDao

    abstract val tripExitNotificationDao: TripExitNotificationDao

    abstract val userDao: UserDao
}
