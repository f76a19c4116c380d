/*
 * Binds LocationUpdateHandler and ProofDocumentsLookup as factories, so each injection gets a new
 * instance. Every constructor argument is resolved by type from the Koin graph through get().
 */
package app.di

import app.core.DisabledStepLocationHandler
import app.core.LocationUpdateHandler
import app.core.ProofDocumentsLookup
import app.core.ProofDocumentsLookupImpl
import org.koin.dsl.module

val PayoutModule = module {
    factory<LocationUpdateHandler> { DisabledStepLocationHandler(getOrFetchUserUseCase = get()) }
    factory<ProofDocumentsLookup> {
        ProofDocumentsLookupImpl(
            getOrFetchOrderUseCase = get(),
            getOrFetchAirportUseCase = get(),
            doesDraftProofDataExistUseCase = get(),
            getUserUseCase = get()
        )
    }
}
