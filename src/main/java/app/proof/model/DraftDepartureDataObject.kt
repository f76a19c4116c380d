/*
 * Holds a proof's draft departure details; all four fields are nullable Strings.
 */
package app.proof.model

data class DraftDepartureDataObject(
    val method: String?,
    val date: String?,
    val countryAlpha2Code: String?,
    val airportIata: String?
)
