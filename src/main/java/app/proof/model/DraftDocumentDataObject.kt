/*
 * Holds a proof's draft identity-document fields, each one a nullable String.
 */
package app.proof.model

data class DraftDocumentDataObject(
    val documentNumber: String?,
    val givenName: String?,
    val surname: String?,
    val dateOfBirth: String?,
    val countryOfCitizenshipIso3Code: String?
)
