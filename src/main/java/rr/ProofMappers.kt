/*
 * Converts proof draft sections between their stored objects and the DraftData variants for
 * address, departure, document and passport. The read functions turn stored strings back into
 * typed values: dates through parseLocalDate with yyyy-MM-dd, the departure method through
 * TravelTypeOption.fromValue, and sex through Gender.valueOf. Each write function takes a nullable
 * section and a proofId and wraps that one section object in a DraftProofDataEntity. The other
 * section parameters keep that constructor's defaults. A null section still produces an entity,
 * and its section object has only null fields.
 */
package rr

import api.mapping.formatLocalDate
import api.mapping.parseLocalDate
import app.document.Gender
import app.proof.DraftData
import app.proof.model.DraftAddressDataObject
import app.proof.model.DraftDepartureDataObject
import app.proof.model.DraftDocumentDataObject
import app.proof.model.DraftPassportDataObject
import app.proof.model.DraftProofDataEntity
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption

/**
 * The address fields are plain copies with no parsing, unlike the other three sections.
 */
fun DraftAddressDataObject.toDraftAddressData() = DraftData.DraftAddressData(
    address1 = address1,
    address2 = address2,
    city = city,
    countryId = countryId,
    postalCode = postalCode,
)

/**
 * A null method or date stays null. Only non-null strings reach fromValue and parseLocalDate, and
 * their results are used as they come back.
 */
fun DraftDepartureDataObject.toDraftDepartureData() = DraftData.DraftDepartureData(
    method = method?.let { TravelTypeOption.fromValue(it) },
    date = date?.let { it.parseLocalDate("yyyy-MM-dd") },
    countryAlpha2Code = countryAlpha2Code,
    airportIata = airportIata,
)

fun DraftDocumentDataObject.toDraftDocumentData() = DraftData.DraftDocumentData(
    givenName = givenName,
    surname = surname,
    documentNumber = documentNumber,
    dateOfBirth = dateOfBirth?.let { it.parseLocalDate("yyyy-MM-dd") },
    countryOfCitizenshipIso3Code = countryOfCitizenshipIso3Code,
)

/**
 * sex must be a Gender enum name. Gender.valueOf throws IllegalArgumentException for any other
 * string, and that aborts the whole passport read.
 */
fun DraftPassportDataObject.toDraftPassportData() = DraftData.DraftPassportData(
    number = number,
    givenNames = givenNames,
    surname = surname,
    authorityIso3 = authorityIso3,
    nationalityIso3 = nationalityIso3,
    dateOfBirth = dateOfBirth?.let { it.parseLocalDate("yyyy-MM-dd") },
    dateOfExpiration = dateOfExpiration?.let { it.parseLocalDate("yyyy-MM-dd") },
    sex = sex?.let { Gender.valueOf(it) },
)

/**
 * The entity carries only the address section, so the function the caller picks decides which
 * section one entity holds.
 */
fun DraftData.DraftAddressData?.toAddressDraftEntity(proofId: String) = DraftProofDataEntity(
    proofId = proofId,
    draftAddressDataObject = DraftAddressDataObject(
        address1 = this?.address1,
        address2 = this?.address2,
        city = this?.city,
        countryId = this?.countryId,
        postalCode = this?.postalCode,
    ),
)

/**
 * method is stored by its value, and the read side resolves it with TravelTypeOption.fromValue.
 */
fun DraftData.DraftDepartureData?.toDepartureDraftEntity(proofId: String) = DraftProofDataEntity(
    proofId = proofId,
    draftDepartureDataObject = DraftDepartureDataObject(
        method = this?.method?.value,
        date = this?.date?.formatLocalDate("yyyy-MM-dd"),
        countryAlpha2Code = this?.countryAlpha2Code,
        airportIata = this?.airportIata,
    ),
)

/**
 * dateOfBirth is written with the same yyyy-MM-dd pattern that toDraftDocumentData parses.
 * Changing either pattern alone would break that round trip.
 */
fun DraftData.DraftDocumentData?.toDocumentDraftEntity(proofId: String) = DraftProofDataEntity(
    proofId = proofId,
    draftDocumentDataObject = DraftDocumentDataObject(
        givenName = this?.givenName,
        surname = this?.surname,
        documentNumber = this?.documentNumber,
        dateOfBirth = this?.dateOfBirth?.formatLocalDate("yyyy-MM-dd"),
        countryOfCitizenshipIso3Code = this?.countryOfCitizenshipIso3Code,
    ),
)

/**
 * sex is written as the enum name, which is the form Gender.valueOf on the read side requires.
 * Both dates use the pattern that toDraftPassportData parses.
 */
fun DraftData.DraftPassportData?.toPassportDraftEntity(proofId: String) = DraftProofDataEntity(
    proofId = proofId,
    draftPassportDataObject = DraftPassportDataObject(
        number = this?.number,
        givenNames = this?.givenNames,
        surname = this?.surname,
        authorityIso3 = this?.authorityIso3,
        nationalityIso3 = this?.nationalityIso3,
        dateOfBirth = this?.dateOfBirth?.formatLocalDate("yyyy-MM-dd"),
        dateOfExpiration = this?.dateOfExpiration?.formatLocalDate("yyyy-MM-dd"),
        sex = this?.sex?.name,
    ),
)
