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

/**
 * Throws via throwInvalidField when id, provableId, requiresGeoLocation or fulfillAtHome is
 * missing, or when status or scope does not resolve. An unrecognised name does not throw.
 */
fun ProofResponse.toProof(): Proof {

    if (id == null) throwInvalidField("id", id)
    if (provableId == null) throwInvalidField("provableId", provableId)

    // Unknown names map to ProofType.UNKNOWN and are only logged, so new server proof types still
    // load.
    val proofType = ProofType.getByName(name)

    if(proofType == ProofType.UNKNOWN) {
        getLogger().d(ProofResponse::class.java.name + " Unknown proof name: $name")
    }

    val status = ProofStatus.getByKey(status) ?: throwInvalidField("status", status)
    val scope = ProofScope.getByValue(scope) ?: throwInvalidField("scope", scope)
    val isGeoLocationRequired = requiresGeoLocation ?: throwInvalidField("isGeoLocationRequired", requiresGeoLocation)
    val isFulfillAtHome = fulfillAtHome ?: throwInvalidField("fulfillAtHome", fulfillAtHome)
    // Null entries are dropped. An entry missing i18nKey or value throws IllegalArgumentException
    // from requireNotNull.
    val selectOptions = selectOptions?.mapNotNull { it?.toSelectOption() }
    val submissionTimeFrame = SubmissionTimeFrame.getByValue(submissionTimeFrame)
    // Receives this proof's own options so documentType can be matched against them.
    val data = data?.toPayoutAccount(selectOptions)

    return Proof(
        id = id!!,
        provableId = provableId!!,
        proofType = proofType,
        status = status,
        scope = scope,
        isGeoLocationRequired = isGeoLocationRequired,
        isFulfillAtHome = isFulfillAtHome,
        selectOptions = selectOptions,
        sortOrder = sortOrder,
        submissionTimeFrame = submissionTimeFrame,
        data = data,
    )
}

/**
 * Null images and images without signedUrl are skipped. Dates must be "yyyy-MM-dd", e.g.
 * "1990-04-23".
 */
private fun ProofDataResponse.toPayoutAccount(selectOptions: List<SelectOption>?): ProofData {
    val images = this.images?.toList()?.mapNotNull { it?.signedUrl }

    return ProofData(
        images = images,
        documentTypeOption = selectOptions?.firstOrNull { it.value == documentType },
        landingPermitNumber = landingPermitNumber,
        givenName = givenName,
        surname = surname,
        fullName = fullName,
        dateOfBirth = dateOfBirth?.let { parseLocalDate(it, "yyyy-MM-dd") },
        countryOfCitizenship = countryOfCitizenship,
        expectedExitType = expectedExitType?.let { TravelTypeOption.getByValue(it) },
        expectedExitDate = expectedExitDate?.let { parseLocalDate(it, "yyyy-MM-dd") },
        departureCountryAlpha2 = departureCountryAlpha2,
        airportIata = airportIata,
    )
}

/**
 * Both fields are required. Either being null throws IllegalArgumentException.
 */
private fun SelectOptionResponse.toSelectOption(): SelectOption {
    return SelectOption(
        i18nKey = requireNotNull(i18nKey),
        value = requireNotNull(value),
    )
}
