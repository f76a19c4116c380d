/*
 * Converts the detail data of a proof between its stored object and the domain ProofData. Dates
 * travel as yyyy-MM-dd strings and the exit type travels as its value. The travel document type is
 * stored as the value of a select option, and on read it is resolved against a list of options
 * that the caller passes in.
 */
package rr

import api.mapping.formatLocalDate
import api.mapping.parseLocalDate
import app.options.SelectOption
import app.proof.ProofData
import app.proof.model.ProofDataObject
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption

/**
 * The receiver may be null, and then the plain fields come out null. travelDocumentType is the
 * first option whose getValue equals the stored value. With no option list or no match it is null,
 * so the list passed in must contain the option that was saved.
 */
fun ProofDataObject?.toProofDetail(selectOptions: List<SelectOption>?) = ProofData(
    imageUrls = this?.imageUrls,
    travelDocumentType = selectOptions?.firstOrNull { it.getValue() == this?.travelDocumentType },
    landingPermitNumber = this?.landingPermitNumber,
    givenName = this?.givenName,
    surname = this?.surname,
    fullName = this?.fullName,
    dateOfBirth = this?.dateOfBirth?.let { it.parseLocalDate("yyyy-MM-dd") },
    countryOfCitizenshipIso3Code = this?.countryOfCitizenshipIso3Code,
    expectedExitType = this?.expectedExitType?.let { TravelTypeOption.fromValue(it) },
    expectedExitDate = this?.expectedExitDate?.let { it.parseLocalDate("yyyy-MM-dd") },
    countryAlpha2Code = this?.countryAlpha2Code,
    airportIata = this?.airportIata,
)

/**
 * A null imageUrls is stored as an empty list, so it reads back as an empty list, not null. The
 * document type is saved through getValue, the same key that toProofDetail matches on.
 */
fun ProofData.toProofDataObject() = ProofDataObject(
    travelDocumentType = travelDocumentType?.getValue(),
    landingPermitNumber = landingPermitNumber,
    countryOfCitizenshipIso3Code = countryOfCitizenshipIso3Code,
    dateOfBirth = dateOfBirth?.formatLocalDate("yyyy-MM-dd"),
    surname = surname,
    givenName = givenName,
    fullName = fullName,
    expectedExitType = expectedExitType?.value,
    expectedExitDate = expectedExitDate?.formatLocalDate("yyyy-MM-dd"),
    imageUrls = imageUrls ?: listOf(),
    countryAlpha2Code = countryAlpha2Code,
    airportIata = airportIata,
)
