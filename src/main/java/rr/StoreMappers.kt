/*
 * Converts property addresses, with the coordinates stored as one latlon string.
 */
package rr

import app.model2.LatLng2
import model.PropertyAddressObject
import property.model.Address

/**
 * latlon goes through LatLng2.parse, which must read the format that toPlainString writes on the
 * other side.
 */
fun PropertyAddressObject.toStoreEntry() = Address(
    address1 = address1,
    address2 = address2,
    city = city,
    countryId = countryId,
    postalCode = postalCode,
    latLng = LatLng2.parse(latlon)
)

/**
 * A null latLng is stored as a null latlon.
 */
fun Address.toPropertyAddressObject() = PropertyAddressObject(
    address1 = address1,
    address2 = address2,
    city = city,
    countryId = countryId,
    postalCode = postalCode,
    latlon = latLng?.toPlainString()
)
