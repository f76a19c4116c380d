/*
 * Holds the parcelable screen state for the expected-exit flow and folds each LanreNiaResult into
 * a new copy through withResult. Order data fills the selectable types and any earlier choices,
 * and type and date results each replace one field. Three results track the update lifecycle:
 * started, succeeded and failed. Each of these resets the other two update fields, so at most one
 * of in-progress, success event and error is set.
 */
package app.exit

import android.os.Parcelable
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import java.time.LocalDate
import java.util.Date
import kotlinx.parcelize.Parcelize
import lanrenia.LanreNiaResult
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateResult
import app.viewstate.ViewStateUnitEvent

@Parcelize
data class ExpectedExitViewState(
    val selectedExitType: TravelTypeOption?,
    val exitDate: LocalDate?,
    val availableExitTypes: List<TravelTypeOption>?,
    val orderCreatedDate: Date?,
    val updateInProgress: Boolean,
    val updated: ViewStateUnitEvent?,
    val updateError: ViewStateErrorEvent?
): ViewStateResult<LanreNiaResult>, Parcelable {

    /**
     * Takes earlier choices as they arrive, so a null previous type or date clears any selection
     * made before the data came in.
     */
    private fun reduceOrderLoaded(result: LanreNiaResult.InitDataResult): ExpectedExitViewState =
        copy(
            selectedExitType = result.previouslySelectedExitType,
            exitDate = result.previouslySelectedExitDate,
            availableExitTypes = result.exitTypes,
            orderCreatedDate = result.orderCreatedDate
        )

    private fun reduceTypeSelected(result: LanreNiaResult.DateSelectedResult): ExpectedExitViewState =
        copy(exitDate = result.exitDate)

    private fun reduceTypeChanged(result: LanreNiaResult.TypeSelectedResult): ExpectedExitViewState =
        copy(selectedExitType = result.travelType)

    private fun reduceUpdateStarted(result: LanreNiaResult.NoneResult): ExpectedExitViewState =
        copy(
            updateInProgress = true,
            updated = null,
            updateError = null
        )

    /**
     * ResetResult is handled as a successful update: progress ends and a fresh success event is
     * set.
     */
    private fun reduceUpdateCleared(result: LanreNiaResult.ResetResult): ExpectedExitViewState =
        copy(
            updateInProgress = false,
            updated = ViewStateUnitEvent(),
            updateError = null
        )

    private fun reduceUpdateError(result: LanreNiaResult.UpdateErrorResult): ExpectedExitViewState =
        copy(
            updateInProgress = false,
            updated = null,
            updateError = ViewStateErrorEvent(result.t)
        )

    override fun withResult(result: LanreNiaResult): ExpectedExitViewState {
        // The when has no else branch, so every new LanreNiaResult subtype needs its own case here
        // before this compiles.
        return when (result) {
            is LanreNiaResult.InitDataResult -> reduceOrderLoaded(result)
            is LanreNiaResult.TypeSelectedResult -> reduceTypeChanged(result)
            is LanreNiaResult.DateSelectedResult -> reduceTypeSelected(result)
            is LanreNiaResult.NoneResult -> reduceUpdateStarted(result)
            is LanreNiaResult.ResetResult -> reduceUpdateCleared(result)
            is LanreNiaResult.UpdateErrorResult -> reduceUpdateError(result)
        }
    }

    /**
     * True whenever no update is running, including the empty starting state.
     */
    override fun isFinished(): Boolean = !updateInProgress

    companion object {
        fun empty() = ExpectedExitViewState(
            selectedExitType = null,
            exitDate = null,
            availableExitTypes = null,
            orderCreatedDate = null,
            updateInProgress = false,
            updated = null,
            updateError = null
        )
    }
}
