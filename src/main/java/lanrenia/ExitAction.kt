/*
 * Defines the intents for the exit screen: loading data for an order, choosing a travel type or
 * exit date, and saving the choices to a proof.
 */
package lanrenia

import app.viewstate.Action
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import java.time.LocalDate

sealed class ExitAction : Action {
    data class GetInitDataAction(val orderId: String) : ExitAction()
    data class TypeSelectedAction(val travelType: TravelTypeOption) : ExitAction()
    data class DateSelectedAction(val exitDate: LocalDate) : ExitAction()
    /**
     * Carries every value the proof update needs, so its processor reads nothing else.
     */
    data class UpdateProofAction(
        val travelType: TravelTypeOption,
        val exitDate: LocalDate,
        val proofId: String,
        val orderId: String
    ) : ExitAction()
}
