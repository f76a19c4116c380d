/*
 * Registers Koin factories for currency lookups and lists, each resolving CurrencyRepository from
 * the container on every request. The fetch use case wraps the repository's supported-currencies
 * method as a function reference. The list supplier receives both the repository and that use
 * case, so CurrencyRepository must be declared in another loaded module.
 */
package app.di

import app.core.CountriesSupplier
import app.core.CurrencyByCodeFetcher
import app.core.CurrencyListSupplier
import app.core.CurrencyListSupplierImpl
import app.core.FetchCurrenciesUseCase
import app.repository.CurrencyRepository
import org.koin.dsl.module

object CurrencyModule {

    val module = module {

        factory<FetchCurrenciesUseCase> {
            FetchCurrenciesUseCase(get<CurrencyRepository>()::getSupportedCurrencies)
        }

        factory<CurrencyByCodeFetcher> {
            val currencyRepository = get<CurrencyRepository>()
            object : CurrencyByCodeFetcher {
                // checkNotNull turns an unknown code into an IllegalStateException rather than
                // returning null.
                override fun invoke(p: String) = checkNotNull(currencyRepository.findCurrencyByCode(p))
            }
        }

        factory<CurrencyListSupplier> {
           CurrencyListSupplierImpl(
                currencyRepository = get(),
                fetchCurrenciesUseCase = get()
            )
        }

        factory<CountriesSupplier> {
            val currencyRepository = get<CurrencyRepository>()
            object : CountriesSupplier {
                override fun invoke() = currencyRepository.getConversionRates()
            }
        }
    }
}
