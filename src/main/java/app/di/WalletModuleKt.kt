package app.di

import app.core.CountryEventHandler
import app.core.GetWalletEntriesUseCase
import app.core.ProductLookup
import app.core.WalletEntriesSupplier
import app.repository.WalletRepository
import org.koin.dsl.module

/**
 * Each consumer receives a single repository method reference rather than WalletRepository itself.
 * Factory scope builds a new instance on every resolution.
 */
val walletModule = module {
    factory<ProductLookup> {
        val walletRepository = get<WalletRepository>()
        ProductLookup(walletRepository::submitPayoutRequest)
    }

    factory<CountryEventHandler> {
        val walletRepository = get<WalletRepository>()
        CountryEventHandler(walletRepository::donate)
    }

    factory<WalletEntriesSupplier> {
        val walletRepository = get<WalletRepository>()
        WalletEntriesSupplier(walletRepository::getPieWalletEntries)
    }

    factory<GetWalletEntriesUseCase> {
        val walletRepository = get<WalletRepository>()
        GetWalletEntriesUseCase(walletRepository::fetchPieWalletEntries)
    }
}
