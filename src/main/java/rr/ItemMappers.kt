/*
 * Converts countries between stored and domain forms by copying id, name and both ISO codes
 * unchanged.
 */
package rr

import app.model2.Country
import model.CountryEntity

fun CountryEntity.toCountry() = Country(
    id = id,
    name = name,
    isoCode = isoCode,
    iso3Code = iso3Code,
)

fun Country.toCountryEntity() = CountryEntity(
    id = id,
    name = name,
    isoCode = isoCode,
    iso3Code = iso3Code,
)
