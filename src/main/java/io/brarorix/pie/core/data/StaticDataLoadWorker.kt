/*
 * Background WorkManager job that invokes injected use cases one after another on the worker
 * thread. FetchCountriesUseCase runs on every run. The other four run only when LoggedInSupplier
 * returns true. Any throwable is logged and reported as a failed run.
 */
package io.brarorix.pie.core.data

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import logging2.LoggerProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.core.FetchCategoriesUseCase
import app.core.FetchCountriesUseCase
import app.core.FetchCountriesWithAirportsUseCase
import app.core.FetchCurrenciesUseCase
import app.core.GetPropertiesUseCase
import app.core.LoggedInSupplier

class StaticDataLoadWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams), KoinComponent {
    private val catalogLoader: FetchCategoriesUseCase by inject()
    private val categoryLoader: FetchCountriesWithAirportsUseCase by inject()
    private val productLoader: FetchCurrenciesUseCase by inject()
    private val initializer: FetchCountriesUseCase by inject()
    private val priceLoader: GetPropertiesUseCase by inject()
    private val featureFlags: LoggedInSupplier by inject()

    override fun doWork(): Result {
        return try {
            initializer.invoke()
            if (featureFlags.invoke()) {
                categoryLoader.invoke()
                catalogLoader.invoke()
                productLoader.invoke()
                priceLoader.invoke()
            }
            Result.success()
        } catch (t: Throwable) {
            LoggerProvider.getLogger().logError(t)
            Result.failure()
        }
    }

    companion object
}
