/*
 * Converts between form parameters, draft records and the domain Passport and DocumentAttributes
 * types. Every conversion is a one-way field copy with no validation. Countries leave as ISO3
 * codes, or null when the Country is null, and come in only as a Country object supplied by the
 * caller.
 */
package app.passport

import app.document.DocumentAttributes
import app.model2.Country
import app.proof.DraftData.DraftDocumentData
import app.proof.DraftData.DraftPassportData
import io.brarorix.pie.common.domain.model.user.Passport

/**
 * Nationality comes from the caller's Country, not from the draft's country field. The full name
 * is always null.
 */
internal fun DraftDocumentData.fromPersonalDetails(countryOfCitizenship: Country?) =
    DocumentAttributes(
        documentNumber = documentNumber,
        givenName = givenName,
        fullName = null,
        surname = surname,
        dateOfBirth = dateOfBirth,
        countryOfCitizenship = countryOfCitizenship
    )

/**
 * Unlike fromPersonalDetails, keeps fullName and takes nationality from the params. Authority,
 * expiry and sex are dropped.
 */
internal fun DocumentParams.fromDocumentParams(): DocumentAttributes {
    return DocumentAttributes(
        documentNumber = number,
        givenName = givenNames,
        fullName = fullName,
        surname = surname,
        dateOfBirth = dateOfBirth,
        countryOfCitizenship = nationality
    )
}

/**
 * Drops fullName, authority, expiry and sex, and keeps only the ISO3 code of the nationality.
 */
internal fun DocumentParams.toPersonalDetails(): DraftDocumentData {
    return DraftDocumentData(
        documentNumber = number,
        givenName = givenNames,
        surname = surname,
        dateOfBirth = dateOfBirth,
        countryOfCitizenshipIso3Code = nationality?.iso3Code
    )
}

/**
 * Keeps every field except fullName, with both countries reduced to ISO3 codes.
 */
internal fun DocumentParams.toDocumentDetails(): DraftPassportData {
    return DraftPassportData(
        number = number,
        givenNames = givenNames,
        surname = surname,
        nationalityIso3 = nationality?.iso3Code,
        authorityIso3 = authority?.iso3Code,
        dateOfBirth = dateOfBirth,
        dateOfExpiration = dateOfExpiration,
        sex = sex
    )
}

internal fun DraftPassportData.toPassport(): Passport {
    return Passport(
        number = number,
        givenNames = givenNames,
        surname = surname,
        nationalityIso3 = nationalityIso3,
        authorityIso3 = authorityIso3,
        dateOfBirth = dateOfBirth,
        dateOfExpiration = dateOfExpiration,
        sex = sex
    )
}

internal fun DocumentParams.toPassportFromParams(): Passport {
    return Passport(
        number = number,
        givenNames = givenNames,
        surname = surname,
        nationalityIso3 = nationality?.iso3Code,
        authorityIso3 = authority?.iso3Code,
        dateOfExpiration = dateOfExpiration,
        dateOfBirth = dateOfBirth,
        sex = sex
    )
}
