/*
 * Submits an exit date and travel type for a proof, stores the returned orders and user, records
 * the travel type in the travel profile, and schedules the exit-date notification.
 */
package app.core

import app.repository.ProofRepository
import app.repository.TravelProfileRepository
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import java.time.LocalDate

class CreateProofAction(
    private val proofRepository: ProofRepository,
    private val storeOrdersAndUserUseCase: OrdersAndUserStorer,
    private val intercomRepository: TravelProfileRepository,
    private val scheduleTripExitDateNotificationUseCase: ScheduleTripExitDateNotificationUseCase
) : CreateProofUseCase {
    override fun invoke(proofId: String, exitDate: LocalDate, travelType: TravelTypeOption) {
        // Country and airport go in as null here. If submission throws, nothing is stored or
        // scheduled, because every later step depends on its orders and user.
        val (orders, user) = proofRepository.submitTravelDetails(
            proofId, exitDate, travelType, null, null
        )
        storeOrdersAndUserUseCase(orders, user)
        intercomRepository.setTravelType(travelType)
        scheduleTripExitDateNotificationUseCase(proofId, exitDate)
    }
}
