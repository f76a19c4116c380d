package io.brarorix.pie.esim.ui.home

import androidx.lifecycle.SavedStateHandle
import app.account.getPassportProofId
import app.account.hasPendingPassportProof
import app.core.ESimCardsSupplier
import app.core.FetchESimCardsUseCase
import app.core.GetUserUseCase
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
) : MviViewModel<ESimHomeViewState>(
    savedStateHandle,
    ESimHomeViewState(
        isDeviceESimCompatible = isDeviceESimCompatible()
    )
) {
    private val cardsSource by inject<ESimCardsSupplier>()
    private val profilesSource by inject<FetchESimCardsUseCase>()
    private val infoSource by inject<GetUserUseCase>()

    override suspend fun defaultErrorHandler(
        cause: Throwable,
        reduce: suspend ((ESimHomeViewState) -> ESimHomeViewState) -> Unit
    ) {
        handleEvent(ESimHomeEvent.ErrorEvent(cause))
        reduce { it.reset() }
    }

    /**
     * No refresh is requested while a load is in progress.
     */
    override fun needsRefresh(viewState: ESimHomeViewState): Boolean =
        !viewState.isInProgress

    fun getData(withProfiles: Boolean) {
        launch("getData") {
            // Cards go into the state before user info and profiles are fetched, so they can
            // render early.
            val cards = cardsSource()
            reduce {
                it.withESimCards(cards)
            }

            // load additional info data such as the proof status
            val userInfo = infoSource()
            reduce {
                it.withPassportProof(
                    hasPendingPassportProof(userInfo), getPassportProofId(userInfo)
                )
            }

            if (withProfiles) {
                // The in-progress state is shown only when no cards came back from the first
                // fetch; otherwise the loaded cards stay visible while profiles are fetched.
                if (cards.isEmpty()) {
                    // once we have something loaded / cached, we can then continue to show the data
                    reduce {
                        it.withInProgress()
                    }
                }

                val cardsWithProfiles = profilesSource()

                reduce {
                    it.withESimCards(cardsWithProfiles)
                }
            }

            reduce {
                it.reset()
            }
        }
    }
}
