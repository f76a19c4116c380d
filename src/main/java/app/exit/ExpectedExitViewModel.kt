/*
 * Turns screen events into ExitAction dispatches for loading an order's initial data, choosing a
 * travel type and exit date, and confirming the proof. Each result is folded into
 * ExpectedExitViewState.
 */
package app.exit

import androidx.lifecycle.SavedStateHandle
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import java.time.LocalDate
import lanrenia.ExitAction
import lanrenia.LanreNiaResult
import lanrenia.LanreNiaViewModel
import app.viewstate.BaseViewModel

class ExpectedExitViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<ExitAction, LanreNiaResult, ExpectedExitViewState>(
    savedStateHandle,
    LanreNiaViewModel(),
    ExpectedExitViewState.empty()
) {

    fun setOrderId(orderId: String) {
        dispatch(ExitAction.GetInitDataAction(orderId))
    }

    fun setTravelType(travelType: TravelTypeOption) {
        dispatch(ExitAction.TypeSelectedAction(travelType))
    }

    fun setExitDate(exitDate: LocalDate) {
        dispatch(ExitAction.DateSelectedAction(exitDate))
    }

    // Sends the update only once both an exit type and an exit date are chosen.
    fun confirmProof(
        proofId: String,
        orderId: String
    ) {
        // Reads the state once into a local, so both null checks and the smart casts below apply
        // to the same snapshot.
        val currentState = state
        // If either choice is missing, the call does nothing and reports nothing back.
        if (currentState.selectedExitType != null &&
            currentState.exitDate != null) {
            dispatch(
                ExitAction.UpdateProofAction(
            currentState.selectedExitType,
            currentState.exitDate,
            proofId,
            orderId))
        }
    }

}
