/*
 * Converts a proof response into a Proof by checking required fields, resolving type, status and
 * scope, and mapping select options and proof data. The select options are parsed first because
 * the data mapping matches the travel document type against them. Required fields that are missing
 * or cannot be resolved are passed to throwInvalidField with their field names.
 */
package app.proof2

import api.mapping.parseLocalDate
import api.mapping.throwInvalidField
import app.options.SelectOption
import app.proof.Proof
import app.proof.ProofData
import app.proof.ProofStatus
import app.proof.ProofType
import io.brarorix.pie.common.domain.model.proof.ProofScope
import io.brarorix.pie.common.domain.model.proof.SubmissionTimeFrame
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import logging2.getLogger
import proofs.model.ProofDataResponse
import proofs.model.ProofResponse
import proofs.model.ProofResponse.SelectOptionResponse

fun ProofResponse.toProof(): Proof {

    // Both ids are checked here and then force-unwrapped when the Proof is built below.
    if (id == null) throwInvalidField("id", id)
    if (provableId == null) throwInvalidField("provableId", provableId)

    // A missing name is looked up as an empty string instead of being rejected.
    val proofType = ProofType.find(name.orEmpty())

    // An unknown type is only logged at debug level, and the proof is still built with UNKNOWN.
    if(proofType == ProofType.UNKNOWN) {
        getLogger().logDebug(ProofResponse::class.java.name + " Unknown proof name: $name")
    }

    // A missing status and a null result from find both go to throwInvalidField.
    val status = status?.let { ProofStatus.find(it) } ?: throwInvalidField("status", status)
    val scope = ProofScope.fromValue(scope) ?: throwInvalidField("scope", scope)
    val isGeoLocationRequired = requiresGeoLocation ?: throwInvalidField("isGeoLocationRequired", requiresGeoLocation)
    val isFulfillAtHome = fulfillAtHome ?: throwInvalidField("fulfillAtHome", fulfillAtHome)
    // Null options are dropped before each one is converted.
    val selectOptions = selectOptions?.mapNotNull { it?.toSelectOption() }
    // Unlike scope, the time frame gets no throwInvalidField fallback, so whatever fromValue
    // returns is used as is.
    val submissionTimeFrame = SubmissionTimeFrame.fromValue(submissionTimeFrame)
    val data = data?.toPayoutAccount(selectOptions)

    return Proof(
        id = id!!,
        ownerId = provableId!!,
        type = proofType,
        status = status,
        scope = scope,
        isGeoLocationRequired = isGeoLocationRequired,
        fulfillAtHome = isFulfillAtHome,
        selectOptions = selectOptions,
        sortingOrder = sortOrder,
        submissionTimeFrame = submissionTimeFrame,
        data = data,
    )
}

/**
 * The travel document type is the first select option whose value equals documentType, or null
 * when there are no options or none match. Both dates are parsed with the yyyy-MM-dd pattern.
 */
private fun ProofDataResponse.toPayoutAccount(selectOptions: List<SelectOption>?): ProofData {
    // Images that have no signed URL are left out.
    val images = this.images?.toList()?.mapNotNull { it?.signedUrl }

    return ProofData(
        imageUrls = images,
        travelDocumentType = selectOptions?.firstOrNull { it.getValue() == documentType },
        landingPermitNumber = landingPermitNumber,
        givenName = givenName,
        surname = surname,
        fullName = fullName,
        dateOfBirth = dateOfBirth?.let { it.parseLocalDate("yyyy-MM-dd") },
        countryOfCitizenshipIso3Code = countryOfCitizenship,
        expectedExitType = expectedExitType?.let { TravelTypeOption.fromValue(it) },
        expectedExitDate = expectedExitDate?.let { it.parseLocalDate("yyyy-MM-dd") },
        countryAlpha2Code = departureCountryAlpha2,
        airportIata = airportIata,
    )
}

/**
 * Both fields are required, so a null key or value makes requireNotNull throw
 * IllegalArgumentException.
 */
private fun SelectOptionResponse.toSelectOption(): SelectOption {
    return SelectOption(
        key = requireNotNull(i18nKey),
        value = requireNotNull(value),
    )
}
