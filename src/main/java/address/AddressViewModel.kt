/*
 * Turns address screen calls into dispatched actions; a save is tagged with the country id
 * currently held in state.
 */
package address

import address2.AddressAction
import address2.AddressViewModel as AddressProcessor
import address2.AddressResult
import androidx.lifecycle.SavedStateHandle
import app.account.Address
import app.viewstate.BaseViewModel

class AddressViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel<AddressAction, AddressResult, AddressViewState>(
    savedStateHandle,
    AddressProcessor(),
    AddressViewState.initial()
) {

    fun saveAddress(newAddress: Address) {
        dispatch(AddressAction.SaveDataAction(newAddress, state.currentCountryId))
    }

    fun loadIfNeeded() {
        // Fetches when either the address event is null or the country list is empty.
        if (state.address == null || state.countries.isEmpty()) dispatch(AddressAction.GetDataAction)
    }
}
