/*
 * Registers the Stripe config fetcher and intent use case as factories, both built on the same
 * stripeRepository binding resolved from Koin.
 */
package app.di

import app.core.GetStripeIntentUseCase
import app.core.StripeConfigFetcher
import app.core.StripeConfigFetcherImpl
import app.core.StripeIntentAction
import org.koin.dsl.module

val RepositoryModule = module {
    factory<StripeConfigFetcher> { StripeConfigFetcherImpl(stripeRepository = get()) }
    factory<GetStripeIntentUseCase> { StripeIntentAction(stripeRepository = get()) }
}
