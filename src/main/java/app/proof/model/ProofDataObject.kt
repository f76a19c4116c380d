/*
 * Holds a proof's submitted details as nullable Strings, except imageUrls, which is a non-null
 * list that can still be empty.
 */
package app.proof.model

data class ProofDataObject(
    val travelDocumentType: String?,
    val landingPermitNumber: String?,
    val countryOfCitizenshipIso3Code: String?,
    val dateOfBirth: String?,
    val surname: String?,
    val givenName: String?,
    val fullName: String?,
    val expectedExitType: String?,
    val expectedExitDate: String?,
    val imageUrls: List<String>,
    val countryAlpha2Code: String?,
    val airportIata: String?
)
