/*
 * Declares storage and submission of proofs. Drafts pass through setProofState and getProofState.
 * The three submit and upload calls each return the resulting orders paired with an optional user.
 */
package app.repository

import app.account.User
import app.document.DocumentAttributes
import app.model2.LatLng2
import app.model2.PhotoSource
import app.proof.Airport
import app.proof.Country
import app.proof.DraftData
import app.proof.Proof
import app.proof.ProofType
import app.trips.model.TripExitNotification
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import java.time.LocalDate
import order.Order

interface ProofRepository {
    fun removeProof(proofId: String)

    fun getProof(id: String): Proof?

    fun updateProofStatus(notificationId: Int, proofId: String)

    /**
     * Returns null when no saved state exists; hasProofType tells whether it does.
     */
    fun getProofState(proofId: String, proofType: ProofType): DraftData?

    fun hasProofType(proofId: String, proofType: ProofType): Boolean

    fun deleteProof(proofId: String)

    /**
     * Stores DraftData under a proof id alone, while getProofState also takes a ProofType.
     */
    fun setProofState(proofId: String, data: DraftData)

    fun submitTravelDetails(
        proofId: String,
        exitDate: LocalDate,
        travelType: TravelTypeOption,
        country: Country?,
        airport: Airport?
    ): Pair<List<Order>, User?>

    fun getProofOptions(proofId: String): List<TripExitNotification>

    /**
     * document is nullable, while documentTypeValue is a plain string.
     */
    fun uploadDocument(
        id: String,
        documentTypeValue: String,
        document: DocumentAttributes?
    ): Pair<List<Order>, User?>

    /**
     * latLng is nullable, so photos can be uploaded without a position.
     */
    fun uploadPhotos(
        proofId: String,
        photos: List<PhotoSource>,
        latLng: LatLng2?
    ): Pair<List<Order>, User?>
}
