/*
 * Holds the claim details screen state: the proof steps, the loaded order and a busy flag, plus a
 * claim status derived from the order.
 */
package app.claims2

import app.mvi.ViewState
import app.proof.state.ProofNavigation
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import order.Order
import order.RefundStatus

@Parcelize
data class ClaimDetailsViewState(val steps: @RawValue List<ProofNavigation> = emptyList(),
                                 val order: Order? = null,
                                 val inProgress: Boolean = false) : ViewState {

  val status
    get() = when {
      order?.eligibleForAlreVex == true && order.alreVex == null -> ClaimStatus.NEW
      order?.alreVex?.status == RefundStatus.OUTSTANDING -> ClaimStatus.OUTSTANDING
      else -> null
    }
}
