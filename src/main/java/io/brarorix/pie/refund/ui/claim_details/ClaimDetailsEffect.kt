/*
 * One-off events emitted by the claim details view model: a valid location with its
 * purchased-items step, a possibly null error, a failed country check, or a submitted refund.
 */
package io.brarorix.pie.refund.ui.claim_details

import android.location.Location
import app.mvi.UiEvent
import app.proof.state.ProofNavigation

sealed class ClaimDetailsEffect : UiEvent {
    data class LocationValidForPurchasedItemsStep(
        val step: ProofNavigation.ProofStep.PurchasedItems,
        val location: Location
    ) : ClaimDetailsEffect()

    data class GenericError(
        val throwable: Throwable?,
    ) : ClaimDetailsEffect()

    data object UserDidNotLeaveCountryOfPurchase : ClaimDetailsEffect()
    data object RefundSubmitted : ClaimDetailsEffect()
}
