/*
 * Turns user requests on the charities screen into CharityAction values passed to dispatch. It
 * reads the current CharitiesListViewState to decide whether an action is sent at all.
 */
package app.charities

import androidx.lifecycle.SavedStateHandle
import app.donate.CharityAction
import app.donate.CharitiesListResult
import app.donate.DonateViewModel
import app.model2.Charity
import app.viewstate.BaseViewModel

class CharitiesListViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<CharityAction, CharitiesListResult, CharitiesListViewState>(
    savedStateHandle,
    DonateViewModel(),
    CharitiesListViewState.empty()
) {

    fun selectCharity(charity: Charity) {
        dispatch(CharityAction.SelectCharityAction(charity))
    }

    fun donate() {
        // Does nothing until a charity has been selected, because the donate action carries that
        // charity.
        state.selectedCharity?.let { dispatch(CharityAction.DonateAction(it)) }
    }

    fun loadCharities() {
        val currentState = state as CharitiesListViewState
        // Dispatches only when the state holds no usable list, either null or empty; a non-empty
        // list sends nothing.
        if (currentState.charitiesList == null || currentState.charitiesList.isEmpty()) {
            dispatch(CharityAction.DismissAction)
        }
    }
}
