package io.brarorix.pie.common.data.db

import app.data.dao.AirportDao
import app.data.dao.CategoryDao
import app.data.dao.CountryDao
import app.data.dao.CurrencyDao
import app.data.dao.DraftProofDataDao
import app.data.dao.ESimCardDao
import app.data.dao.OfferDao
import app.data.dao.OrderDao
import app.data.dao.ProbableUserCurrencyDao
import app.data.dao.ProofDao
import app.data.dao.PropertyDao
import app.data.dao.StoreImageDao
import database.BaseDatabase

/**
 * Both extend BaseDatabase but expose disjoint DAO sets, so a DAO getter added here is not
 * reachable through PieAppDatabase.
 */
abstract class PieCacheDatabase : BaseDatabase() {
    abstract fun getAirportDao(): AirportDao

    abstract fun getCategoryDao(): CategoryDao

    abstract fun getCountryDao(): CountryDao

    abstract fun getCurrencyDao(): CurrencyDao

    abstract fun getDraftProofDataDao(): DraftProofDataDao

    abstract fun getESimCardDao(): ESimCardDao

    abstract fun getOfferDao(): OfferDao

    abstract fun getOrderDao(): OrderDao

    abstract fun getProbableUserCurrencyDao(): ProbableUserCurrencyDao

    abstract fun getProofDao(): ProofDao

    abstract fun getPropertyDao(): PropertyDao

    abstract fun getStoreImageDao(): StoreImageDao
}
