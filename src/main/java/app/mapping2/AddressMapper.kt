/*
 * Copies the five address fields from an API response into the account Address without checking or
 * changing them.
 */
package app.mapping2

import app.account.Address
import app.api.response.AddressResponse

object AddressMapper {
    fun map(response: AddressResponse) = Address(
        address1 = response.address1,
        address2 = response.address2,
        city = response.city,
        countryId = response.countryId,
        postalCode = response.postalCode
    )
}
