/*
 * Converts addresses between the stored AddressObject and the domain Address. The five fields are
 * passed by position, so both constructors must keep the same parameter order or values would
 * silently swap.
 */
package rr

import app.account.Address
import model.AddressObject

fun AddressObject.toAddress(): Address = Address(
    address1,
    address2,
    city,
    countryId,
    postalCode,
)

fun Address.toAddressEntity(): AddressObject = AddressObject(
    address1,
    address2,
    city,
    countryId,
    postalCode,
)
