/*
 * Maps a country response to a Country. It needs a non-null id and a non-blank name, iso and iso3;
 * any invalid field goes to throwInvalidField together with the whole response.
 */
package conversion

import api.mapping.throwInvalidField
import api.response.CountryResponse
import app.model2.Country

fun CountryResponse.toCountry(): Country {
    return Country(
        id = id ?: throwInvalidField(this, "id", id),
        name = name?.takeIf { it.isNotBlank() } ?: throwInvalidField(this, "name", name),
        isoCode = iso?.takeIf { it.isNotBlank() } ?: throwInvalidField(this, "iso", iso),
        iso3Code = iso3?.takeIf { it.isNotBlank() } ?: throwInvalidField(this, "iso3", iso3)
    )
}
