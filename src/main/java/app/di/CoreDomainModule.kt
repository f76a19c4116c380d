/*
 * Binds four data-layer interfaces to their implementations as Koin factories, so each request
 * builds a new instance. Each constructor argument is resolved from the container.
 */
package app.di

import app.repository2.CategoryProvider
import app.repository2.CategoryProviderImpl
import app.repository2.OfferStore
import app.repository2.OfferStoreImpl
import app.repository2.ProofDataSource
import app.repository2.ProofDataSourceImpl
import app.repository2.UserDataSource
import app.repository2.UserDataSourceImpl
import org.koin.core.module.Module
import org.koin.dsl.module

internal object CoreDomainModule
{
  val module: Module = module {
    factory<UserDataSource> {
      // The ProofDataSource argument resolves through the factory declared just below. Declaration
      // order inside the module does not matter, because get() runs only when this factory is
      // invoked.
      UserDataSourceImpl(userDao = get(), proofDataSource = get())
    }

    factory<ProofDataSource> {
      ProofDataSourceImpl(proofDao = get())
    }

    factory<CategoryProvider> {
      CategoryProviderImpl(categoryDao = get())
    }

    factory<OfferStore> {
      OfferStoreImpl(offerDao = get())
    }
  }
}
