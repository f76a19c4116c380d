package conversion

import api.mapping.throwInvalidField
import api.response.CountryResponse
import app.model2.Country

fun CountryResponse.toCountry(): Country {
    // id gets no extra check. The three text fields must also be non-blank.
    return Country(
        id = id.throwInvalidField("id"),
        name = name.throwInvalidField(field = "name") { it.isNotBlank() },
        isoCode = isoCode.throwInvalidField(field = "iso") { it.isNotBlank() },
        iso3Code = iso3Code.throwInvalidField(field = "iso3") { it.isNotBlank() }
    )
}
