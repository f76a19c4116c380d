/*
 * Screen view model for the passport form that turns two calls into ProofAction values and hands
 * them to dispatch, with a ProofViewModel as the action processor and PassportFormViewState as the
 * state that results are folded into.
 */
package app.passport.form

import androidx.lifecycle.SavedStateHandle
import app.model2.PhotoSource
import app.proof3.ProofAction
import app.proof3.ProofResult
import app.proof3.ProofViewModel
import app.viewstate.BaseViewModel
import io.brarorix.pie.common.domain.model.user.Passport

class PassportFormViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel<ProofAction, ProofResult, PassportFormViewState>(
    savedStateHandle = savedStateHandle,
    actionProcessor = ProofViewModel(),
    initialState = PassportFormViewState.initial(),
) {
    fun initPassportWrapper(proofId: String, passport: Passport?) {
        // state.passport stays null until a DataResult carrying a non-null passport has been
        // applied, so calls made before that, or after a load that returned no passport, dispatch
        // GetDataAction again.
        if (state.passport == null) { // Loading passport data in this screen is a one time thing
            dispatch(ProofAction.GetDataAction(proofId, passport))
        }
    }

    fun submitPassport(proofId: String, passport: Passport, photos: List<PhotoSource>) {
        dispatch(ProofAction.SaveDataAction(proofId, passport, photos))
    }
}
