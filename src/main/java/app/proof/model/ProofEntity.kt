/*
 * Immutable value for one proof, where only sortingOrder, submissionTimeFrame and data may be
 * null; selectOptions is non-null but can be empty.
 */
package app.proof.model

data class ProofEntity(
    val id: String,
    val ownerId: String,
    val type: String,
    val status: String,
    val scope: String,
    val isGeoLocationRequired: Boolean,
    val fulfillAtHome: Boolean,
    val sortingOrder: Int?,
    val submissionTimeFrame: String?,
    val selectOptions: List<SelectOptionEntry>,
    val data: ProofDataObject?,
)
