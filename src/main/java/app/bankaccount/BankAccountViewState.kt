/*
 * Holds the bank-account screen state as an immutable, parcelable snapshot that each PayoutResult
 * turns into a new copy. Three flags track separate phases: ClearedResult starts the data phase,
 * RefreshLoadingResult starts the form refresh and SaveLoadingResult starts the save. Each phase's
 * result or error clears its own flag. Errors and success are wrapped in event objects, and
 * isFinished reports when no phase is running.
 */
package app.bankaccount

import app.payout3.PayoutResult
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateResult
import app.viewstate.ViewStateStringEvent
import app.viewstate.ViewStateUnitEvent
import kotlinx.parcelize.Parcelize
import garrinia.GarriniaPayoutOption

@Parcelize
internal data class BankAccountViewState(
    val dataInProgress: Boolean,
    val refreshInProgress: Boolean,
    val saveInProgress: Boolean,
    val payoutOptions: List<GarriniaPayoutOption>?,
    val error: ViewStateErrorEvent?,
    val garriniaError: ViewStateStringEvent?,
    val formErrors: Map<String, String>?,
    val saveSuccess: ViewStateUnitEvent?
) : ViewStateResult<PayoutResult> {
    companion object {

        /**
         * Starts with no phase running and nothing loaded, so isFinished is true at first.
         */
        fun initial(): BankAccountViewState =
            BankAccountViewState(false, false, false, null, null, null, null, null)
    }

    /**
     * The when is used as a value with no else branch, so every PayoutResult subtype must be
     * listed here or the code stops compiling.
     */
    override fun withResult(result: PayoutResult): BankAccountViewState {
        // apply the result and return a new ViewState
        return when (result) {
            is PayoutResult.ClearedResult -> applyDataInProgress(result)
            is PayoutResult.DataErrorResult -> applyDataError(result)

            is PayoutResult.RefreshLoadingResult -> applySaveInProgress(result)
            is PayoutResult.RefreshFormResult -> applyPayoutOptions(result)
            is PayoutResult.RefreshFormErrorResult -> applySaveError(result)
            is PayoutResult.RefreshFormGarriniaErrorResult -> applyGarriniaError(result)

            is PayoutResult.SaveLoadingResult -> applySaved(result)
            is PayoutResult.SaveSuccessResult -> applySaveSuccessReset(result)
            is PayoutResult.SaveErrorResult -> applyError(result)
            is PayoutResult.SaveValidationErrorsResult -> applyFormErrors(result)
        }
    }

    /**
     * Ends only the data phase; payoutOptions from an earlier refresh are kept.
     */
    private fun applyDataError(result: PayoutResult.DataErrorResult): BankAccountViewState =
        copy(
            dataInProgress = false,
            error = ViewStateErrorEvent(result.t),
            formErrors = null
        )

    /**
     * Does not reset payoutOptions or the other flags; it only starts the data phase.
     */
    private fun applyDataInProgress(result: PayoutResult.ClearedResult): BankAccountViewState =
        copy(dataInProgress = true, error = null, formErrors = null)

    private fun applySaveError(result: PayoutResult.RefreshFormErrorResult): BankAccountViewState =
        copy(
            refreshInProgress = false,
            error = ViewStateErrorEvent(result.t),
            formErrors = null
        )

    private fun applySaveInProgress(result: PayoutResult.RefreshLoadingResult): BankAccountViewState =
        copy(refreshInProgress = true, error = null, formErrors = null)

    /**
     * Replaces the options wholesale, so once this has run saveCurrencyIfNoOptions skips later
     * loads.
     */
    private fun applyPayoutOptions(result: PayoutResult.RefreshFormResult): BankAccountViewState =
        copy(
            refreshInProgress = false,
            payoutOptions = result.payoutOptions,
            error = null,
            formErrors = null
        )


    /**
     * No result here ever sets garriniaError back to null, so the last message stays until a
     * newer one replaces it.
     */
    private fun applyGarriniaError(result: PayoutResult.RefreshFormGarriniaErrorResult): BankAccountViewState =
        copy(
            refreshInProgress = false,
            garriniaError = ViewStateStringEvent(result.message),
            formErrors = null
        )


    /**
     * Leaves saveSuccess untouched, unlike the other save outcomes.
     */
    private fun applyError(result: PayoutResult.SaveErrorResult): BankAccountViewState =
        copy(saveInProgress = false, error = ViewStateErrorEvent(result.t), formErrors = null)

    /**
     * Clears the previous success event when a new save starts; formErrors from an earlier attempt
     * stay visible until the save ends.
     */
    private fun applySaved(result: PayoutResult.SaveLoadingResult): BankAccountViewState =
        copy(saveInProgress = true, error = null, saveSuccess = null)

    private fun applySaveSuccessReset(result: PayoutResult.SaveSuccessResult): BankAccountViewState =
        copy(
            saveInProgress = false,
            error = null,
            formErrors = null,
            saveSuccess = ViewStateUnitEvent()
        )

    /**
     * Validation failure is not treated as an error: error is cleared and the map from the result
     * is shown instead.
     */
    private fun applyFormErrors(result: PayoutResult.SaveValidationErrorsResult): BankAccountViewState =
        copy(
            saveInProgress = false,
            error = null,
            formErrors = result.errors,
            saveSuccess = null
        )

    /**
     * For example, RefreshLoadingResult makes this false and RefreshFormResult makes it true
     * again. A DataErrorResult arriving in between leaves refreshInProgress set, so this stays
     * false.
     */
    override fun isFinished(): Boolean =
        !dataInProgress && !refreshInProgress && !saveInProgress
}
