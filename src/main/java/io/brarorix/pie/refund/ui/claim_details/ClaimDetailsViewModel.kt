/*
 * Drives the claim details screen. Each public method launches a named coroutine that calls an
 * injected use case, then either reduces new state or emits a ClaimDetailsEffect. Busy work is
 * bracketed by startProgress and stopProgress, and isIdle reads the resulting inProgress flag. A
 * failure in a launched block is handled by defaultErrorHandler, which emits GenericError and
 * clears progress.
 */
package io.brarorix.pie.refund.ui.claim_details

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import app.claims2.ClaimDetailsViewState
import app.claims2.createViewState
import app.claims2.startProgress
import app.claims2.stopProgress
import app.core.GetOrderByIdUseCase
import app.core.LocationUpdateHandler
import app.core.LocationValidator
import app.core.ProofDocumentsLookup
import app.core.ProofIdHandler
import app.mvi.MviViewModel
import org.koin.core.component.inject
import app.proof.state.ProofNavigation

class ClaimDetailsViewModel(
    savedStateHandle: SavedStateHandle
) :
    MviViewModel<ClaimDetailsViewState, ClaimDetailsEffect>(
        savedStateHandle = savedStateHandle,
        initialState = ClaimDetailsViewState()
    ) {

    private val claimItemsSource: ProofDocumentsLookup by inject()
    private val claimSource: GetOrderByIdUseCase by inject()
    private val orderIdSaver: ProofIdHandler by inject()
    private val locationChecker: LocationValidator by inject()
    private val purchaseLocationSaver: LocationUpdateHandler by inject()

    /**
     * The model counts as idle only while no startProgress is left unmatched by a stopProgress.
     */
    override fun isIdle(viewState: ClaimDetailsViewState): Boolean = viewState.inProgress.not()

    fun submitRefund(orderId: String) = launch("submitRefund") {
        reduce { startProgress() }
        this@ClaimDetailsViewModel.orderIdSaver(orderId)
        reduce { stopProgress() }
        sendEvent(ClaimDetailsEffect.RefundSubmitted)
    }

    /**
     * This clears progress for a block that threw after its own startProgress and so never reached
     * its stopProgress.
     */
    override suspend fun defaultErrorHandler(e: Throwable, reduce: suspend (ClaimDetailsViewState.() -> ClaimDetailsViewState) -> Unit) {
        sendEvent(ClaimDetailsEffect.GenericError(e))
        reduce { stopProgress() }
    }

    fun checkLocationForPurchasedItemsStep(
        step: ProofNavigation.ProofStep.PurchasedItems,
        orderId: String,
        location: Location,
    ) = launch("checkLocationForPurchasedItemsStep") {
        reduce { startProgress() }
        // A valid location returns the step and location in the effect. Otherwise the location is
        // handed to purchaseLocationSaver for this order, and UserDidNotLeaveCountryOfPurchase is
        // sent instead.
        val locationValidationResult =
            if (this@ClaimDetailsViewModel.locationChecker(orderId, location))
                ClaimDetailsEffect.LocationValidForPurchasedItemsStep(step, location)
            else {
                this@ClaimDetailsViewModel.purchaseLocationSaver(
                    orderId,
                    location
                )
                ClaimDetailsEffect.UserDidNotLeaveCountryOfPurchase
            }

        reduce { stopProgress() }
        sendEvent(locationValidationResult)
    }

    fun getClaimData(
        orderId: String
    ) = launch("getClaimData") {
        // The !! throws if no order matches orderId, so no state is reduced. This block never
        // starts progress.
        val order = this@ClaimDetailsViewModel.claimSource(orderId)!!

        val steps = this@ClaimDetailsViewModel.claimItemsSource(orderId)

        reduce { createViewState(order, steps) }
    }
}
