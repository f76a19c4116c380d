/*
 * Gathers the app's Koin modules into one array so they can be loaded together. A module not named
 * in this array contributes no definitions when only this array is loaded.
 */
package app.di

import org.koin.core.module.Module

internal object ModuleList2
{
  val modules = arrayOf<Module>(
    SsoModule.module,
    authModule,
    CountryModule.module,
    categoriesModule,
    CurrencyModule.module,
    DataModule.module,
    orderModule,
    SessionModule.module,
    ProofDataModuleHolder.module,
    offerModule,
    PayoutModule,
    ProofModuleHolder.module,
    TokenModule,
    PreferencesModule.module,
    walletModule,
    CharityModule,
    StorageModule.module,
    RepositoryModule2,
    esimModule,
    app.card.CardModule.cardModule,
    AdvertisingModule.module,
    RepositoryModule,
    airportModule,
    AuthModule.module,
  )
}
