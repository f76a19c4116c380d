/*
 * Drives the eSIM home screen state, starting from a state that records whether the device reports
 * eSIM support. getData fills that state in steps, each applied through reduce, so cards appear
 * before the passport proof details and the optional profile fetch finish. Errors go to the
 * default handler, which sends a GenericError event and applies reset.
 */
package io.brarorix.pie.esim.ui.home

import androidx.lifecycle.SavedStateHandle
import app.account.getPassportProofId
import app.account.hasPendingPassportProof
import app.core.ESimCardsSource
import app.core.FetchESimCardsUseCase
import app.core.GetOrFetchUserUseCase
import app.esim.ESimHomeViewState
import app.esim.reset
import app.esim.withESimCards
import app.esim.withInProgress
import app.esim.withPassportProof
import app.mvi.MviViewModel
import app.res.EuiccEnabledSource
import org.koin.core.component.inject

class ESimHomeViewModel(
    savedStateHandle: SavedStateHandle,
    isDeviceESimCompatible: EuiccEnabledSource,
) : MviViewModel<ESimHomeViewState, ESimHomeEvent>(
    savedStateHandle,
    ESimHomeViewState(
        isDeviceESimCompatible = isDeviceESimCompatible()
    )
) {
    private val cardsSource by inject<ESimCardsSource>()
    private val profilesSource by inject<FetchESimCardsUseCase>()
    private val infoSource by inject<GetOrFetchUserUseCase>()

    override suspend fun defaultErrorHandler(
        cause: Throwable,
        reduce: suspend ((ESimHomeViewState) -> ESimHomeViewState) -> Unit
    ) {
        sendEvent(ESimHomeEvent.GenericError(cause))
        reduce { it.reset() }
    }

    override fun isIdle(viewState: ESimHomeViewState): Boolean =
        !viewState.inProgress

    fun getData(withProfiles: Boolean) {
        launch("getData") {
            val cards = cardsSource()
            reduce {
                withESimCards(cards)
            }

            // load additional info data such as the proof status
            val userInfo = infoSource()
            reduce {
                withPassportProof(
                    userInfo.hasPendingPassportProof(), userInfo.getPassportProofId()
                )
            }

            if (withProfiles) {
                // withInProgress is applied only when the first card load returned an empty list,
                // so existing cards stay on screen while profiles load.
                if (cards.isEmpty()) {
                    // once we have something loaded / cached, we can then continue to show the data
                    reduce {
                        withInProgress()
                    }
                }

                val cardsWithProfiles = profilesSource()

                // The profile result replaces the card list set earlier.
                reduce {
                    withESimCards(cardsWithProfiles)
                }
            }

            // Runs on both paths, with or without profiles, to finish the load with reset.
            reduce {
                reset()
            }
        }
    }
}
