package app.offer.mapping

import app.model2.LatLng2
import property.model.Address
import response.property.AddressResponse

fun AddressResponse.toLocation(): Address {
    // Address fields pass through as given; only latlon is parsed, via LatLng2.parse.
    return Address(address1, address2, city, countryId, postalCode, LatLng2.parse(latlon))
}
