package rr

import account.Address
import model.AddressEntity

/**
 * Arguments are positional, so their order must match the constructor's parameter order.
 */
fun AddressEntity.toAddress(): Address = Address(
    address1,
    address2,
    city,
    countryId,
    postalCode,
)

fun Address.toAddressEntity(): AddressEntity = AddressEntity(
    address1,
    address2,
    city,
    countryId,
    postalCode,
)
