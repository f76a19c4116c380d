/*
 * Parcelable view state for the address screen; its defaults describe an idle screen with nothing
 * loaded.
 */
package app.address2

import app.account.Address
import app.model2.Country
import app.mvi.ViewState
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeAddressViewState(
    val inProgress: Boolean = false,
    val countries: List<Country>? = null,
    val currentAddress: Address? = null,
    val isDraftProofDataEnabled: Boolean = false
) : ViewState {

    val currentAddressHashCode: Int? get() = currentAddress?.hashCode()

    fun toAddressParams(): AddressParams {
        // A null country list, or a countryId that matches no loaded country, gives a null
        // country. With no address at all, the result is an empty AddressParams().
        val country = currentAddress?.countryId?.let { countryId ->
            countries?.firstOrNull { it.id == countryId }
        }
        return currentAddress?.toAddressParams(country) ?: AddressParams()
    }
}
