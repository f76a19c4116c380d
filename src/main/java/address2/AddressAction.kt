/*
 * Defines the address screen's actions: load existing data, or save an edited address.
 */
package address2

import app.account.Address
import app.viewstate.Action

sealed class AddressAction : Action {
    data object GetDataAction : AddressAction()
    data class SaveDataAction(val newAddress: Address, val currentCountryId: Int?) : AddressAction()

}
