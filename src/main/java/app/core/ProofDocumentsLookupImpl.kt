/*
 * Builds the ordered list of proof navigation entries for one order. invoke loads the order, and
 * groupDocumentsByType turns the proofs it still needs into steps keyed by outcome. The groups are
 * then added in a fixed order: proof of purchase, refund eligibility, an optional customs block,
 * an optional counter block and finally proof of export. Each step's state comes from the proof's
 * status combined with whether draft data exists for it, and trip-document steps may be switched
 * to DRAFT based on the user's passport proof.
 */
package app.core

import app.account.passportProof
import app.model2.LatLng2
import app.proof.Proof
import app.proof.ProofType
import app.proof.state.ProofNavigation
import app.proof.state.ProofNavigation.Outcome
import app.proof.state.ProofNavigation.ProofStep
import app.proof.state.ProofNavigation.ProofStep.ProofState
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.common.domain.model.order.EvvaVoType

/**
 * Holds only its four injected lookups and keeps no state between calls.
 */
class ProofDocumentsLookupImpl(
    private val getOrFetchOrderUseCase: GetOrderByIdUseCase,
    private val getOrFetchAirportUseCase: AirportByIataFetcher,
    private val doesDraftProofDataExistUseCase: DocumentRequirementCheck,
    private val getUserUseCase: UserSupplier,
) : ProofDocumentsLookup {

    /**
     * Returns the given state unchanged unless a current user exists, that user has a passport
     * proof, and that passport proof has draft data; in that case it returns DRAFT. The check uses
     * the user's passport proof, not the trip-document proof whose state is being resolved.
     */
    private fun resolveDocumentType(documentTypeState: ProofState): ProofState {
        var type = documentTypeState
        getUserUseCase.invoke()?.let { user ->
            val userProof = user.passportProof()
            userProof?.let {
                if (hasDraftProofData(userProof)) {
                    type = ProofState.DRAFT
                }
            }
        }
        return type
    }

    /**
     * Converts the airport found for the IATA code into a LatLng2 from its latitude and longitude,
     * or returns null when the lookup gives null.
     */
    private fun findAirportByIata(iata: String): LatLng2? {
        return getOrFetchAirportUseCase(iata)?.let { LatLng2(it.latitude, it.longitude) }
    }

    /**
     * The draft check runs only for proofs that require documents; any other proof counts as
     * having no draft.
     */
    private fun hasDraftProofData(proof: Proof): Boolean {
        return if (proof.requiresDocuments())
            doesDraftProofDataExistUseCase.invoke(
                proof.id,
                proof.type,
            )
        else false
    }

    /**
     * Maps each known proof type to one step under an outcome. Selfie, passport, trip document,
     * residency, home address, visa stamp and expected exit go under RefundEligibility. Receipt
     * and receipt sticker go under ProofOfPurchase, and product image and customs stamp go under
     * ProofOfExport. Any other type adds nothing.
     */
    private fun groupDocumentsByType(
        proofsNeed: List<Proof>,
        orderId: String,
        region: Region,
    ): Map<Outcome, List<ProofStep>> {
        val stepsGrouped = mutableMapOf<Outcome, MutableList<ProofStep>>()
        proofsNeed.forEach { proof ->

            val state = proof.status.resolveStatus(hasDraftProofData(proof))

            when (proof.type) {
                ProofType.USER_SELFIE -> {
                    stepsGrouped.appendToGroup(
                        Outcome.RefundEligibility,
                        ProofStep.ZalmeRix(
                            state, proof.id,
                        ),
                    )
                }

                ProofType.USER_PASSPORT -> {
                    stepsGrouped.appendToGroup(
                        Outcome.RefundEligibility,
                        ProofStep.TravelId(
                            state, proof.id, true,
                        ),
                    )
                }

                // The trip-document step may have its state replaced with DRAFT by
                // resolveDocumentType. Its false flag sets it apart from the passport step, which
                // passes true.
                ProofType.TRIP_DOCUMENT_TYPE -> {
                    stepsGrouped.appendToGroup(
                        Outcome.RefundEligibility,
                        ProofStep.TravelId(
                            resolveDocumentType(state), proof.id, false,
                        ),
                    )
                }

                ProofType.USER_PROOF_OF_RESIDENCY -> {
                    stepsGrouped.appendToGroup(
                        Outcome.RefundEligibility,
                        ProofStep.ProofOfResidence(state, proof.id, region),
                    )
                }

                ProofType.USER_HOME_ADDRESS -> {
                    stepsGrouped.appendToGroup(
                        Outcome.RefundEligibility,
                        ProofStep.HomeAddress(state),
                    )
                }

                ProofType.TRIP_VISA_STAMP_IMAGE -> {
                    stepsGrouped.appendToGroup(
                        Outcome.RefundEligibility,
                        ProofStep.GardaLin(state, proof.id),
                    )
                }

                ProofType.TRIP_EXPECTED_EXIT -> {
                    stepsGrouped.appendToGroup(
                        Outcome.RefundEligibility,
                        ProofStep.DepartureDetails(state, region, proof.id),
                    )
                }

                ProofType.ORDER_RECEIPT_IMAGE -> {
                    stepsGrouped.appendToGroup(
                        Outcome.ProofOfPurchase,
                        ProofStep.Receipt(
                            state,
                            proof.id,
                            region,
                        ),
                    )
                }

                ProofType.ORDER_RECEIPT_STICKER_IMAGE -> {
                    stepsGrouped.appendToGroup(
                        Outcome.ProofOfPurchase,
                        ProofStep.ReceiptSticker(state, proof.id),
                    )
                }

                ProofType.ORDER_PRODUCT_IMAGE -> {
                    stepsGrouped.appendToGroup(
                        Outcome.ProofOfExport,
                        ProofStep.PurchasedItems(state, proof.id, orderId),
                    )
                }

                ProofType.ORDER_CUSTOMS_STAMP_IMAGE -> {
                    stepsGrouped.appendToGroup(
                        Outcome.ProofOfExport,
                        ProofStep.CustomsStamp(state, proof.id),
                    )
                }

                else -> {} // Ignore any others
            }
        }
        // toMap returns a new map, but the step lists inside it are the same mutable lists that
        // were built above.
        return stepsGrouped.toMap()
    }

    override fun invoke(orderId: String): List<ProofNavigation> {
        // A missing order gives an empty list, not an error.
        val order = getOrFetchOrderUseCase.invoke(orderId) ?: return emptyList()
        val proofDocumentTypesGroup =
            groupDocumentsByType(order.proofsNeededToSubmit, order.id, order.region)
        val documentTypesSorted: MutableList<ProofNavigation> = mutableListOf()

        // Proof Of Purchase
        addSortedEntries(documentTypesSorted, Outcome.ProofOfPurchase, proofDocumentTypesGroup)

        // Refund Eligibility
        addSortedEntries(documentTypesSorted, Outcome.RefundEligibility, proofDocumentTypesGroup)

        // Append Customs location
        if (order.flowType == EvvaVoType.HYBRID_FLOW && order.findCustomsStampImage() != null) {
            // The customs location is the coordinates of the expected-exit airport. It stays null
            // when there is no exit proof, no IATA code, or no airport found, and the block is
            // added only for hybrid-flow orders that have a customs stamp image.
            val location = order.findTripExpectedExit()?.data?.airportIata
                ?.let(::findAirportByIata)
            // The GoToCustoms entry is always followed by its CustomsLocation step, even when the
            // location is null.
            documentTypesSorted.add(Outcome.GoToCustoms)
            documentTypesSorted.add(
                ProofStep.CustomsLocation(
                    order.travelType,
                    location,
                ),
            )
        }
        // Append counter location in Japan only
        if (order.region == Region.JP && order.counter != null) {
            // The counter header and its location step are added as a pair, after the customs
            // block and before proof of export.
            documentTypesSorted.add(Outcome.GoToPieCounter)
            documentTypesSorted.add(ProofStep.PieCounterLocation(order.shortCode, order.counter))
        }

        // Proof Of Export
        addSortedEntries(documentTypesSorted, Outcome.ProofOfExport, proofDocumentTypesGroup)

        // Returns a read-only copy of the assembled list.
        return documentTypesSorted.toList()
    }
}
