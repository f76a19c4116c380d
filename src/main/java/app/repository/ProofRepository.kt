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
    fun revokeProof(proofId: String)

    fun getProof(id: String): Proof?

    fun updateProofValue(value: Int, proofId: String)

    /**
     * Returns a non-null DraftData, so hasProofState tells whether saved state exists.
     */
    fun getProofState(proofId: String, proofType: ProofType): DraftData

    /**
     * State is keyed by both the proof id and its type.
     */
    fun hasProofState(proofId: String, proofType: ProofType): Boolean

    /**
     * Only the proof id is needed here; the type is not passed.
     */
    fun resetProofState(proofId: String)

    fun updateProofState(proofId: String, photoState: DraftData)

    /**
     * Each submit call returns the refreshed orders together with the user.
     */
    fun submitTravelDetails(
        proofId: String,
        exitDate: LocalDate,
        travelType: TravelTypeOption,
        country: Country,
        airport: Airport
    ): Pair<List<Order>, User>

    fun getPhotoGuidelines(proofId: String): List<TripExitNotification>

    fun submitProof(
        id: String,
        documentTypeValue: String,
        document: DocumentAttributes
    ): Pair<List<Order>, User>

    fun uploadProofPhotos(
        proofId: String,
        photos: List<PhotoSource>,
        latLng: LatLng2
    ): Pair<List<Order>, User>
}
