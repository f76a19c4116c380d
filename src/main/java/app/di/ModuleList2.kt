package app.di

import org.koin.core.module.Module

internal object ModuleList2
{
  // Koin resolves definitions lazily, so this order does not need to follow dependencies. If two
  // modules bind the same type, which one applies depends on this order and Koin's override
  // setting.
  val modules = arrayOf<Module>(
    SsoModule.module,
    AuthModule2.module,
    CountryModule.module,
    CategoriesModule.module,
    CurrencyModule.module,
    DataModule.module,
    OrderModule.module,
    SessionModule.module,
    ProofDataModuleHolder.module,
    OfferModule.module,
    PayoutModule.module,
    ProofModuleHolder.module,
    TokenModule.module,
    PreferencesModule.module,
    WalletModule.module,
    CharityModule.module,
    StorageModule.module,
    RepositoryModule2.module,
    EsimModule.module,
    AdvertisingModule.module,
    RepositoryModule.module,
    AirportModule.module,
    AuthModule.module,
  )
}
