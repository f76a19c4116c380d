/*
 * Holds a draft proof's passport fields; all eight, dates and sex included, are nullable Strings.
 */
package app.proof.model

data class DraftPassportDataObject(
    val number: String?,
    val givenNames: String?,
    val surname: String?,
    val nationalityIso3: String?,
    val authorityIso3: String?,
    val dateOfBirth: String?,
    val dateOfExpiration: String?,
    val sex: String?,
)
