package address2

import app.account.Address
import app.model2.Country
import app.viewstate.ResultMarker

sealed class AddressResult : ResultMarker {

    object Idle : AddressResult()
    object Loading : AddressResult()
    data class ErrorResult(val throwable: Throwable) : AddressResult()
    /**
     * Both address and currentCountryId are null when the user has no address. The address and
     * current country id are nullable, so loaded data may lack either.
     */
    data class DataResult(val address: Address?, val countries: List<Country>, val currentCountryId: Int?) : AddressResult()

}
