/*
 * Converts a passport API response into the domain Passport. It parses both dates and the sex
 * code, and any that are missing stay null.
 */
package app.mapping2

import api.mapping.fromGenderCode
import api.mapping.parseLocalDate
import app.api.response.PassportResponse
import io.brarorix.pie.common.domain.model.user.Passport

object PassportMapper {
    /**
     * Nationality and authority are copied unchanged into the Iso3 fields; no format check is made
     * here.
     */
    fun map(response: PassportResponse): Passport {
        return Passport(
            surname = response.surname,
            givenNames = response.givenNames,
            dateOfBirth = response.dateOfBirth?.parseLocalDate(),
            dateOfExpiration = response.dateOfExpiration?.parseLocalDate(),
            number = response.number,
            nationalityIso3 = response.nationality,
            authorityIso3 = response.authority,
            sex = response.sex?.fromGenderCode()
        )
    }
}
