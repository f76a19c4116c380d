/*
 * Groups a proof's optional draft sections under its non-null proofId; each section defaults to
 * null until set.
 */
package app.proof.model

data class DraftProofDataEntity(
    val proofId: String,
    val draftDocumentDataObject: DraftDocumentDataObject? = null,
    val draftPassportDataObject: DraftPassportDataObject? = null,
    val draftAddressDataObject: DraftAddressDataObject? = null,
    val draftDepartureDataObject: DraftDepartureDataObject? = null
)
