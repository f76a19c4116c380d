/*
 * Registers the app's repository bindings with Koin, pairing each repository interface with a
 * lambda that builds its data-layer implementation. Each get() inside a lambda is resolved by
 * parameter type from the running Koin graph when the binding is requested, not when it is
 * declared, so declaration order here does not matter. Most bindings are factories, and two are
 * singles. The object is itself a (Module) -> Unit so AppModules can pass it as a module
 * declaration.
 */
package app.di

import app.data.AdvertisingIdRepository
import app.data.AirlineRepository
import app.data.AirportRepository as AirportRepositoryImpl
import app.data.CardTokeniser
import app.data.CategoryRepository
import app.data.CountryRepository as CountryRepositoryImpl
import app.data.CurrencyRepository as CurrencyRepositoryImpl
import app.data.ESimCardRepository
import app.data.AuthRepositoryImpl
import app.data.IntercomService
import app.data.NotificationsRepository
import app.data.OfferRepositoryImpl
import app.data.OrderRepositoryImpl
import app.data.PasskeyRepositoryImpl
import app.data.PayPalRepositoryImpl
import app.data.ProofRepositoryImpl
import app.data.PropertyRepositoryImpl
import app.data.StripeRepositoryImpl
import app.data.GarriniaRepositoryImpl
import app.data.UserDataCleaner
import app.data.UserRepositoryImpl
import app.data.WalletRepositoryImpl
import app.data.WeChatRepositoryImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.repository.AccountRepository
import app.repository.AirportRepository
import app.repository.CountryRepository
import app.repository.CredentialsStore
import app.repository.CurrencyRepository
import app.repository.ESimRepository
import app.repository.ItemListRepository
import app.repository.OfferRepository
import app.repository.OrderRepository
import app.repository.PayPalRepository
import app.repository.PaymentSetupRepository
import app.repository.PreferenceStore
import app.repository.ProofRepository
import app.repository.PropertyRepository
import app.repository.SavedItemsRepository
import app.repository.SessionListener
import app.repository.SessionRepository
import app.repository.SsoRepository
import app.repository.TaskQueue
import app.repository.TokenRepository
import app.repository.GarriNiaApi
import app.repository.TravelProfileRepository
import app.repository.WalletRepository

// Binds each repository interface to its implementation.
object AppModuleDefinition : (Module) -> Unit {
  override fun invoke(receiver: Module) {
    // factory builds a new CountryRepositoryImpl, with freshly resolved arguments, on every
    // injection, so callers cannot share state through separate instances.
    receiver.factory<CountryRepository> {
      // CountryRepositoryImpl is an import alias for app.data.CountryRepository, because
      // app.repository.CountryRepository already holds the plain name; Currency and Airport use
      // the same trick.
      CountryRepositoryImpl(get(), get())
    }
    receiver.factory<CurrencyRepository> {
      CurrencyRepositoryImpl(get(), get(), get())
    }
    receiver.factory<SavedItemsRepository> {
      CategoryRepository(get(), get(), get())
    }
    receiver.factory<ItemListRepository> {
      AirlineRepository(get())
    }
    receiver.factory<PropertyRepository> {
      PropertyRepositoryImpl(get(), get(), get(), get(), get(), get())
    }
    receiver.factory<OrderRepository> {
      OrderRepositoryImpl(get(), get(), get())
    }
    receiver.factory<SessionRepository> {
      UserRepositoryImpl(get(), get(), get(), get())
    }
    receiver.factory<SessionListener> {
      // All twelve arguments are resolved on every request, so each dependency of UserDataCleaner
      // must be registered before a SessionListener can be injected.
      UserDataCleaner(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    receiver.factory<ProofRepository> {
      ProofRepositoryImpl(get(), get(), get(), get(), get(), get())
    }
    receiver.factory<GarriNiaApi> {
      GarriniaRepositoryImpl(get(), get(), get(), get())
    }
    receiver.factory<TokenRepository> {
      CardTokeniser(get())
    }
    receiver.factory<WalletRepository> {
      WalletRepositoryImpl(get(), get(), get())
    }
    receiver.factory<TravelProfileRepository> {
      IntercomService(get(), get())
    }
    // single builds one AuthRepositoryImpl on first request and hands that same instance to every
    // consumer.
    receiver.single<SsoRepository> {
      // named("clientId") selects the definition registered under that qualifier rather than
      // matching by type alone.
      AuthRepositoryImpl(get(), get(named("clientId")), get(), get(), get())
    }
    receiver.factory<TaskQueue> {
      NotificationsRepository(get(), get(), get())
    }
    receiver.factory<CredentialsStore> {
      WeChatRepositoryImpl(get(), get())
    }
    receiver.factory<PayPalRepository> {
      // The last two arguments come from named definitions, and the first three are filled by
      // type.
      PayPalRepositoryImpl(get(), get(), get(), get(named("payPalClientId")), get(named("payPalSecret")))
    }
    receiver.factory<OfferRepository> {
      OfferRepositoryImpl(get(), get(), get())
    }
    receiver.factory<ESimRepository> {
      ESimCardRepository(get(), get())
    }
    receiver.factory<PreferenceStore> {
      AdvertisingIdRepository(get())
    }
    receiver.factory<PaymentSetupRepository> {
      StripeRepositoryImpl(get(), get())
    }
    receiver.factory<AirportRepository> {
      AirportRepositoryImpl(get(), get())
    }
    // Also a single, so every injection receives the same PasskeyRepositoryImpl.
    receiver.single<AccountRepository> {
      PasskeyRepositoryImpl(get())
    }
  }
}
