/*
 * Converts between the Passport domain type and the stored PassportObject. Dates become strings
 * and back through the api.mapping helpers, and sex becomes an enum name and back; UserMapper
 * calls both directions.
 */
package app.mapper

import api.mapping.formatLocalDate
import api.mapping.parseLocalDate
import app.document.Gender
import app.model.PassportObject
import io.brarorix.pie.common.domain.model.user.Passport

object PassportMapper 
{
    // Null dates and a null sex stay null. A stored sex that names no Gender constant makes
    // valueOf throw IllegalArgumentException.
    fun toPassport(model: PassportObject): Passport = Passport(
        surname = model.surname,
        givenNames = model.givenNames,
        dateOfBirth = model.dateOfBirth?.parseLocalDate(),
        dateOfExpiration = model.dateOfExpiration?.parseLocalDate(),
        number = model.number,
        authorityIso3 = model.authority,
        nationalityIso3 = model.nationality,
        sex = model.sex?.let { Gender.valueOf(it) }
    )

    // authorityIso3 and nationalityIso3 are stored under the names authority and nationality.
    fun toModel(passport: Passport): PassportObject = PassportObject(
        surname = passport.surname,
        givenNames = passport.givenNames,
        dateOfBirth = passport.dateOfBirth?.formatLocalDate(),
        dateOfExpiration = passport.dateOfExpiration?.formatLocalDate(),
        number = passport.number,
        authority = passport.authorityIso3,
        nationality = passport.nationalityIso3,
        sex = passport.sex?.name
    )
}
