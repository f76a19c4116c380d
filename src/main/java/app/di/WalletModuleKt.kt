/*
 * Koin factory bindings that expose single WalletRepository calls as small invoke-style types, so
 * consumers depend on one function rather than on the repository. Each resolution builds a new
 * wrapper.
 */
package app.di

import app.core.CountryEventHandler
import app.core.GetWalletEntriesUseCase
import app.core.ProductLookup
import app.core.WalletEntriesSupplier
import app.model2.Charity
import app.repository.WalletRepository
import org.koin.dsl.module

val walletModule = module {
    factory<ProductLookup> {
        val walletRepository = get<WalletRepository>()
        // ProductLookup receives getExitPoint as a reference bound to this repository instance.
        ProductLookup(walletRepository::getExitPoint)
    }

    factory<CountryEventHandler> {
        val walletRepository = get<WalletRepository>()
        object : CountryEventHandler {
            // Any result of the donation call is discarded, and the handler returns Unit.
            override fun invoke(p1: Charity) {
                walletRepository.getCharityDonation(p1)
            }
        }
    }

    factory<WalletEntriesSupplier> {
        val walletRepository = get<WalletRepository>()
        object : WalletEntriesSupplier {
            // Delegates on every call, so the wrapper itself never caches the history.
            override fun invoke() = walletRepository.getWalletHistory()
        }
    }

    factory<GetWalletEntriesUseCase> {
        val walletRepository = get<WalletRepository>()
        object : GetWalletEntriesUseCase {
            override fun invoke() = walletRepository.getWallet()
        }
    }
}
