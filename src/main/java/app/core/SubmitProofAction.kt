/*
 * Submits departure data for a proof, stores the returned orders and user, records the travel
 * method, and schedules the exit-date notification. It then uploads photos to the order's proof
 * for that method.
 */
package app.core

import app.proof.DepartureData
import app.repository.ProofRepository
import app.repository.TravelProfileRepository
import logging2.LoggerProvider

class SubmitProofAction(
    private val proofRepository: ProofRepository,
    private val storeOrdersAndUserUseCase: OrdersAndUserStorer,
    private val intercomRepository: TravelProfileRepository,
    private val scheduleTripExitDateNotificationUseCase: ScheduleTripExitDateNotificationUseCase,
    private val uploadProofPhotosAndRefreshOwnerUseCase: ProofUploader
) : PassengerUpdater {
    override fun invoke(orderId: String, proofId: String, data: DepartureData) {
        val (orders, user) = proofRepository.submitTravelDetails(
            proofId,
            data.date,
            data.method,
            data.country,
            data.airport
        )
        storeOrdersAndUserUseCase(orders, user)
        intercomRepository.setTravelType(data.method)
        scheduleTripExitDateNotificationUseCase(proofId, data.date)
        // first throws if the returned orders lack orderId, and by then the earlier steps have
        // already run.
        val order = orders.first { it.id == orderId }
        // travelExits is keyed by travel method; with no entry for data.method, it returns without
        // uploading or logging.
        val proof = order.travelExits[data.method] ?: return
        // Photos go to proof.id from the order, not to the proofId argument. Empty photos are only
        // logged at debug level.
        if (data.photos.isEmpty()) {
            LoggerProvider.getLogger().logDebug(
                "Photo for the ${data.method} proof is " +
                        "required but not provided, (Order: $orderId, proof: $proofId)"
            )
        } else {
            uploadProofPhotosAndRefreshOwnerUseCase(proof.id, data.photos)
        }
    }
}
