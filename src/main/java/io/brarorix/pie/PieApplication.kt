package io.brarorix.pie

import android.app.Application
import androidx.work.Configuration
import app.di.AppModules2
import app.di.FeatureModuleList
import app.di.ModuleList
import app.di.ModuleList2
import app.di.ProofModules
import app.di.servicesModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.di2.appModule
import app.session.RxErrorHandler
import app.ui.init.ContextInitializer
import logging.crashlyticsTree
import org.koin.android.ext.android.get
import staticdata.Loader
import timber.log.Timber

/**
 * Starts Koin with the app's module lists. The backend URLs and client ids come from system
 * properties (pie.backendUrl, pie.clientId...), pointing at this machine by default.
 */
class PieApplication : Application(), Configuration.Provider {

    /** WorkManager (static data refresh) starts on demand with the default configuration. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        RxErrorHandler().install()
        startKoin {
            androidContext(this@PieApplication)
            modules(settingsModule, servicesModule, appModule)
            modules(*ModuleList2.modules, *AppModules2.modules, *ModuleList.modules)
            modules(*FeatureModuleList.featureModules, *ProofModules.modules)
        }
        // Errors logged through Timber reach crash reporting; then the start-up work the code
        // leaves to the app's start: notification channels and the daily static data reload.
        Timber.plant(crashlyticsTree())
        get<ContextInitializer>().initialize(this)
        get<Loader>().schedulePeriodicReload()
    }

    private fun backendUrl() = System.getProperty("pie.backendUrl", "http://127.0.0.1:8080/")

    private val settingsModule = module {
        single(named("pieApiUrl")) { backendUrl() }
        single(named("garriniaApiUrl")) { backendUrl() }
        single(named("payPalApiUrl")) { backendUrl() }
        single(named("clientId")) { System.getProperty("pie.clientId", "pie-android") }
        single(named("payPalClientId")) { System.getProperty("pie.payPalClientId", "pie-paypal") }
        single(named("payPalSecret")) { System.getProperty("pie.payPalSecret", "") }
    }
}
