/*
 * Backs the splash screen with two separate flows, each ending by emitting SplashState.Success.
 * loadInitialData stores the signed-in flag, runs several calls in parallel (four more when signed
 * in), then marks static data as loaded. onBranchCallback stores incoming link data and records
 * whether a reset-password link is present.
 */
package io.brarorix.pie.splash.ui.splashscreen

import androidx.lifecycle.SavedStateHandle
import app.core.AirportListSupplier
import app.core.CountryListSupplier
import app.core.CrashlyticsUserIdSetter
import app.core.CurrencyListSupplier
import app.core.GetPropertiesListUseCase
import app.core.IntegerSetConsumer
import app.core.LoggedInSupplier
import app.core.RequirementsSupplier
import app.deeplink.DeepLinkStore
import app.deeplink.DeepLinkType
import app.mvi.MviViewModel
import app.splash.SplashScreenViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.koin.core.component.inject

class SplashScreenViewModel(
    savedStateHandle: SavedStateHandle,
) : MviViewModel<SplashScreenViewState, SplashState>(savedStateHandle, SplashScreenViewState()) {

    private val sessionStore: RequirementsSupplier by inject()

    private val userRepository: CountryListSupplier by inject()

    private val preferences: AirportListSupplier by inject()

    private val authService: CurrencyListSupplier by inject()

    private val configService: GetPropertiesListUseCase by inject()

    private val analytics: IntegerSetConsumer by inject()

    private val navigator: LoggedInSupplier by inject()

    private val billing: CrashlyticsUserIdSetter by inject()

    private val branchLinks: DeepLinkStore by inject()

    /**
     * Every view state counts as idle, whatever its flags.
     */
    override fun isIdle(viewState: SplashScreenViewState): Boolean {
        return true
    }

    fun loadInitialData() {
        launch("loadInitialData") {
            // Read once and reused both for the view state and to pick which calls run below.
            val isSignedIn = navigator()
            reduce {
                copy(isUserSignedIn = isSignedIn)
            }
            // Blocks until every static data load has been started
            runBlocking(Dispatchers.IO) {
                launch { userRepository() }
                // Passed an empty set, not any collected values.
                launch { analytics(emptySet()) }
                launch { billing() }
                // Data that is only loaded for signed-in users
                if (isSignedIn) {
                    launch { preferences() }
                    launch { sessionStore() }
                    launch { authService() }
                    launch { configService() }
                }
            }
            // Runs only after runBlocking returns, which happens once every child launch inside it
            // has finished.
            reduce {
                copy(isStaticDataLoaded = true)
            }
            sendEvent(SplashState.Success)
        }
    }

    fun onBranchCallback(linkData: JSONObject?) {
        launch("onBranchCallback") {
            // A null payload skips the update, but the flags are still set and Success is still
            // sent; the reset-password check then sees only what the store already held.
            linkData?.let(branchLinks::update)
            reduce {
                copy(
                    isDeepLinkCallbackReceived = true,
                    isReceivedResetPasswordDeepLink = branchLinks.has(DeepLinkType.RESET_PASSWORD)
                )
            }
            sendEvent(SplashState.Success)
        }
    }

    override suspend fun defaultErrorHandler(
        t: Throwable,
        reduce: suspend (SplashScreenViewState.() -> SplashScreenViewState) -> Unit,
    ) {
        // Failures become a GenericError event carrying the throwable; the view state is left
        // unchanged because reduce is never called.
        sendEvent(SplashState.GenericError(t))
    }
}
