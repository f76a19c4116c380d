package app.exit

import androidx.lifecycle.SavedStateHandle
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import `j$`.time.LocalDate
import lanrenia.LanreNiaAction
import lanrenia.LanreNiaResult
import lanrenia.LanreNiaViewModel
import app.viewstate.BaseViewModel

class ExpectedExitViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<LanreNiaAction, LanreNiaResult, ExpectedExitViewState>(
    savedStateHandle,
    LanreNiaViewModel(),
    ExpectedExitViewState.empty()
) {

    fun setOrderId(orderId: String) {
        dispatch(LanreNiaAction.GetInitDataAction(orderId))
    }

    fun setTravelType(travelType: TravelTypeOption) {
        dispatch(LanreNiaAction.TypeSelectedAction(travelType))
    }

    fun setExitDate(exitDate: LocalDate) {
        dispatch(LanreNiaAction.DateSelectedAction(exitDate))
    }

    // Sends the update only once both an exit type and an exit date are chosen.
    fun confirmProof(
        proofId: String,
        orderId: String
    ) {
        val currentState = getViewState()
        if (currentState.selectedExitType != null &&
            currentState.exitDate != null) {
            dispatch(
                LanreNiaAction.UpdateProofAction(
            currentState.selectedExitType,
            currentState.exitDate,
            proofId,
            orderId))
        }
    }

}
