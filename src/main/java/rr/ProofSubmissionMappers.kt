/*
 * Converts proofs between the stored ProofEntity, which holds type, status, scope and time frame
 * as enum names, and the domain Proof.
 */
package rr

import app.proof.Proof
import app.proof.ProofStatus
import app.proof.ProofType
import app.proof.model.ProofEntity
import io.brarorix.pie.common.domain.model.proof.ProofScope
import io.brarorix.pie.common.domain.model.proof.SubmissionTimeFrame

fun ProofEntity.toProofSubmission(): Proof {
    // The options are mapped once and used twice: they fill selectOptions and they are also the
    // list that toProofDetail searches to resolve the stored travel document type.
    val selectOptionList = selectOptions?.map { it.toSelectOption() }

    // Type, status and scope must be valid enum names, or valueOf throws. A null
    // submissionTimeFrame stays null.
    return Proof(
        id = id,
        ownerId = ownerId,
        type = ProofType.valueOf(this.type),
        status = ProofStatus.valueOf(status),
        scope = ProofScope.valueOf(scope),
        isGeoLocationRequired = isGeoLocationRequired,
        fulfillAtHome = fulfillAtHome,
        selectOptions = selectOptionList,
        sortingOrder = sortingOrder,
        submissionTimeFrame = submissionTimeFrame?.let { SubmissionTimeFrame.valueOf(it) },
        data = data.toProofDetail(selectOptionList),
    )
}

/**
 * fulfillAtHome is taken from shouldFulfillAtHome(), not copied from a field. Null select options
 * are stored as an empty list, which reads back as an empty list rather than null.
 */
fun Proof.toProofEntity() = ProofEntity(
    id = id,
    ownerId = ownerId,
    type = this.type.name,
    status = status.name,
    scope = scope.name,
    isGeoLocationRequired = isGeoLocationRequired,
    fulfillAtHome = shouldFulfillAtHome(),
    sortingOrder = sortingOrder,
    submissionTimeFrame = submissionTimeFrame?.name,
    selectOptions = selectOptions?.map { it.toSelectOptionEntry() } ?: emptyList(),
    data = data?.toProofDataObject(),
)
