package io.brarorix.pie.common.data.db

import app.data.dao.PieWalletEntryDao
import app.data.dao.TripExitNotificationDao
import app.data.dao.UserDao
import database.BaseDatabase

/**
 * Primary, secondary and tertiary getters return the wallet entry, trip exit notification and user
 * DAOs.
 */
abstract class PieAppDatabase : BaseDatabase() {
    abstract fun getPrimaryDao(): PieWalletEntryDao

    abstract fun getSecondaryDao(): TripExitNotificationDao

    abstract fun getTertiaryDao(): UserDao
}
