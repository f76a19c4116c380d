/*
 * Registers two Room databases and their DAOs with Koin so other code can inject a DAO without
 * knowing which database holds it. Each database is a Koin single: it is built on first request
 * and the same instance is reused after that. Each DAO is a factory that resolves the owning
 * database and reads its DAO property. A DAO request therefore goes through the shared database
 * instance. Resolving either database needs a Context definition in the Koin graph; without one,
 * the first request fails.
 */
package app.di

import android.content.Context
import androidx.room.Room
import app.data.dao.AirportDao
import app.data.dao.CategoryDao
import app.data.dao.CountryDao
import app.data.dao.CurrencyDao
import app.data.dao.DraftProofDataDao
import app.data.dao.ESimCardDao
import app.data.dao.OfferDao
import app.data.dao.OrderDao
import app.data.dao.PieWalletEntryDao
import app.data.dao.ProbableUserCurrencyDao
import app.data.dao.ProofDao
import app.data.dao.PropertyDao
import app.data.dao.StoreImageDao
import app.data.dao.TripExitNotificationDao
import app.data.dao.UserDao
import app.database.migrations.DatabaseMigrations
import io.brarorix.pie.common.data.db.PieAppDatabase
import io.brarorix.pie.common.data.db.PieCacheDatabase
import org.koin.dsl.module

/**
 * Koin module for Room Database and DAOs
 * 
 * This module provides:
 * - PieAppDatabase (wallet entry, trip exit notification and user DAOs) - 3 DAOs
 * - PieCacheDatabase - 12 DAOs
 * 
 * Total: 15 DAOs managed
 */
val databaseModule = module {
    
    // 1. pie-app-database (3 DAOs)
    single<PieAppDatabase> {
        // Room picks migrations by their start and end versions, so the order of the addMigrations
        // calls does not matter. On open, Room chains the steps from the stored version up to the
        // current one. For example, a file at version 12 runs 12→13, then 13→14, and so on through
        // 40→41. No destructive fallback is set, so a stored version with no complete path throws
        // at open instead of wiping user data. Keep the name string unchanged: a different name
        // opens a new empty file.
        Room.databaseBuilder(
            context = get<Context>(),
            klass = PieAppDatabase::class.java,
            name = "pie-app-database"
        )
            .addMigrations(DatabaseMigrations.migration8To9)
            .addMigrations(DatabaseMigrations.migration9To10)
            .addMigrations(DatabaseMigrations.migration10To11)
            .addMigrations(DatabaseMigrations.migration11To12)
            .addMigrations(DatabaseMigrations.migration12To13)
            .addMigrations(DatabaseMigrations.migration13To14)
            .addMigrations(DatabaseMigrations.migration14To15)
            .addMigrations(DatabaseMigrations.migration15To16)
            .addMigrations(DatabaseMigrations.migration16To17)
            .addMigrations(DatabaseMigrations.migration17To18)
            .addMigrations(DatabaseMigrations.migration18To19)
            .addMigrations(DatabaseMigrations.migration19To20)
            .addMigrations(DatabaseMigrations.migration20To21)
            .addMigrations(DatabaseMigrations.migration21To22)
            .addMigrations(DatabaseMigrations.migration22To23)
            .addMigrations(DatabaseMigrations.migration23To24)
            .addMigrations(DatabaseMigrations.migration24To25)
            .addMigrations(DatabaseMigrations.migration25To26)
            .addMigrations(DatabaseMigrations.migration26To27)
            .addMigrations(DatabaseMigrations.migration27To28)
            .addMigrations(DatabaseMigrations.migration28To29)
            .addMigrations(DatabaseMigrations.migration29To30)
            .addMigrations(DatabaseMigrations.migration30To31)
            .addMigrations(DatabaseMigrations.migration31To32)
            .addMigrations(DatabaseMigrations.migration32To33)
            .addMigrations(DatabaseMigrations.migration33To34)
            .addMigrations(DatabaseMigrations.migration34To35)
            .addMigrations(DatabaseMigrations.migration35To36)
            .addMigrations(DatabaseMigrations.migration36To37)
            .addMigrations(DatabaseMigrations.migration37To38)
            .addMigrations(DatabaseMigrations.migration38To39)
            .addMigrations(DatabaseMigrations.migration39To40)
            .addMigrations(DatabaseMigrations.migration40To41)
            .build()
    }
    
    // 2. pie-cache-database (12 DAOs)
    single<PieCacheDatabase> {
        // This database has no migrations, only the destructive fallback. When the schema version
        // changes, Room drops and recreates every table instead of failing. Anything stored here
        // is lost on such an upgrade, so only store data that the app can afford to lose or load
        // again.
        Room.databaseBuilder(
            context = get<Context>(),
            klass = PieCacheDatabase::class.java,
            name = "pie-cache-database"
        )
            .fallbackToDestructiveMigration()
            .build()
    }
    
    // ═══ Primary DAOs (PieAppDatabase) ═══
    
    // User DAO
    factory<UserDao> { get<PieAppDatabase>().userDao }
    
    // Wallet DAO
    factory<PieWalletEntryDao> { get<PieAppDatabase>().pieWalletEntryDao }
    
    // Trip Exit Notification DAO
    factory<TripExitNotificationDao> { get<PieAppDatabase>().tripExitNotificationDao }
    
    // ═══ Cache DAOs (PieCacheDatabase) ═══
    
    // Order DAOs
    factory<OrderDao> { get<PieCacheDatabase>().orderDao }
    
    // Property DAOs
    factory<PropertyDao> { get<PieCacheDatabase>().propertyDao }
    
    // Location DAOs
    factory<CountryDao> { get<PieCacheDatabase>().countryDao }
    // Each injection of CurrencyDao runs this factory again. The first call builds the
    // PieCacheDatabase singleton; every call then returns that instance's currencyDao property.
    // The country and currency DAOs therefore always share one database connection.
    factory<CurrencyDao> { get<PieCacheDatabase>().currencyDao }
    
    // Store Image DAOs
    factory<StoreImageDao> { get<PieCacheDatabase>().storeImageDao }
    
    // Category DAOs
    factory<CategoryDao> { get<PieCacheDatabase>().categoryDao }
    
    // Proof DAOs
    factory<ProofDao> { get<PieCacheDatabase>().proofDao }
    
    // Offer DAOs
    factory<OfferDao> { get<PieCacheDatabase>().offerDao }
    
    // eSIM Card DAOs
    factory<ESimCardDao> { get<PieCacheDatabase>().eSimCardDao }
    
    // Probable User Currency DAOs
    factory<ProbableUserCurrencyDao> { get<PieCacheDatabase>().probableUserCurrencyDao }
    
    // Airport DAOs
    factory<AirportDao> { get<PieCacheDatabase>().airportDao }
    
    // Draft Proof Data DAOs
    factory<DraftProofDataDao> { get<PieCacheDatabase>().draftProofDataDao }
    
}
