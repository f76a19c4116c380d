/*
 * Declares the cache database's DAOs for airports, categories, countries, currencies, draft
 * proofs, eSIM cards, offers, orders, probable user currencies, proofs, properties and store
 * images, on top of BaseDatabase. It only declares the DAO properties; a concrete subclass must
 * supply all twelve.
 */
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
 * Callers reach each table only through these DAO properties.
 */
abstract class PieCacheDatabase : BaseDatabase() {
    abstract val airportDao: AirportDao

    abstract val categoryDao: CategoryDao

    abstract val countryDao: CountryDao

    abstract val currencyDao: CurrencyDao

    abstract val draftProofDataDao: DraftProofDataDao

    abstract val eSimCardDao: ESimCardDao

    abstract val offerDao: OfferDao

    abstract val orderDao: OrderDao

    abstract val probableUserCurrencyDao: ProbableUserCurrencyDao

    abstract val proofDao: ProofDao

    abstract val propertyDao: PropertyDao

    abstract val storeImageDao: StoreImageDao
}
