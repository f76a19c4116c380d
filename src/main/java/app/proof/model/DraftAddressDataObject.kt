/*
 * Holds a draft proof's address; every field is nullable, and countryId is an Int.
 */
package app.proof.model

data class DraftAddressDataObject(
    val address1: String?,
    val address2: String?,
    val city: String?,
    val countryId: Int?,
    val postalCode: String?
)
