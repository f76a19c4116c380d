/*
 * Turns a stored Address into form parameters, replacing each null text field with an empty
 * string; the caller resolves and passes the Country, which may be null.
 */
package app.address2

import app.account.Address
import app.model2.Country

fun Address.toAddressParams(country: Country?): AddressParams = buildAddressParams(this, country)

private fun buildAddressParams(address: Address, country: Country?): AddressParams {
    return AddressParams(
        country = country,
        address1 = address.address1.orEmpty(),
        address2 = address.address2.orEmpty(),
        city = address.city.orEmpty(),
        postalCode = address.postalCode.orEmpty()
    )
}
