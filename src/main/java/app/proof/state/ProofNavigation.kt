/*
 * Models the entries of a claim's proof list: five fixed group headings and twelve kinds of step.
 * Each step carries a fixed index and a nullable ProofState. Most steps carry the proofId they
 * open, and some also carry a Region or the order id.
 */
package app.proof.state

import app.model2.LatLng2
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import order.Directions

/**
 * One entry of a claim's proof list: a group heading (Outcome) or a step (ProofStep).
 */
sealed interface ProofNavigation {

    /**
     * The headings carry no data, so each is a single object compared by identity.
     */
    sealed interface Outcome : ProofNavigation {
        object ProofOfPurchase : Outcome
        object RefundEligibility : Outcome
        object GoToCustoms : Outcome
        object GoToPieCounter : Outcome
        object ProofOfExport : Outcome
    }

    /**
     * index fixes the position of a step inside its group. The two location steps have no state.
     */
    sealed class ProofStep(val index: Int) : ProofNavigation {
        /**
         * Declared nullable so that CustomsLocation and PieCounterLocation can return null; the
         * other ten steps set it in their constructor.
         */
        abstract val state: ProofState?

        enum class ProofState { NEW, DRAFT, WARNING, DONE, LOADING }

        /**
         * The indices run from 0 to 11, one per step class, with no gaps or repeats.
         */
        data class Receipt(override val state: ProofState, val proofId: String, val region: Region) :
            ProofStep(0)

        data class ReceiptSticker(override val state: ProofState, val proofId: String) : ProofStep(1)

        data class DepartureDetails(override val state: ProofState, val region: Region, val proofId: String) :
            ProofStep(2)

        data class TravelId(override val state: ProofState, val proofId: String, val isPassport: Boolean) :
            ProofStep(3)

        data class ZalmeRix(override val state: ProofState, val proofId: String) : ProofStep(4)

        /**
         * The only step that has a state but no proofId.
         */
        data class HomeAddress(override val state: ProofState) : ProofStep(5)

        data class ProofOfResidence(override val state: ProofState, val proofId: String, val region: Region) :
            ProofStep(6)

        data class PurchasedItems(override val state: ProofState, val proofId: String, val orderId: String) :
            ProofStep(7)

        data class CustomsStamp(override val state: ProofState, val proofId: String) : ProofStep(8)

        data class GardaLin(override val state: ProofState, val proofId: String) : ProofStep(9)

        /**
         * travelType and latLng may each be null.
         */
        data class CustomsLocation(val travelType: TravelTypeOption?, val latLng: LatLng2?) : ProofStep(10) {
            override val state: ProofState? get() = null
        }

        /**
         * Unlike in CustomsLocation, both fields here are non-null.
         */
        data class PieCounterLocation(val claimCode: String, val pieCounter: Directions) : ProofStep(11) {
            override val state: ProofState? get() = null
        }
    }
}
