package claimorder

import androidx.lifecycle.SavedStateHandle
import app.viewstate.BaseViewModel
import claim.ClaimIntent
import claim.ClaimResult
import claim.ClaimViewModel
import io.brarorix.pie.refund.model.OrderClaimMethod

/**
 * Claims an order (by claim code, QR code or deep link) through ClaimViewModel.
 */
class ClaimOrderViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<ClaimIntent, ClaimResult, ClaimOrderViewState>(
    savedStateHandle,
    ClaimViewModel(),
    ClaimOrderViewState.initial()
) {

    /**
     * With allowDuplicate the id is first looked up as a mall property, which asks for
     * confirmation before the claim is made.
     */
    fun submitClaim(claimCodeOrId: String, claimMethod: OrderClaimMethod, allowDuplicate: Boolean) {
        dispatch(ClaimIntent.ClaimAction(claimCodeOrId, claimMethod, allowDuplicate))
    }
}
