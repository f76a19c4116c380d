/*
 * Builds DocumentAttributes from a Proof's data, taking the landing permit number as the document
 * number.
 */
package app.document

import app.model2.Country
import app.proof.Proof

fun Proof.mapDocumentAttributes(country: Country?) = DocumentAttributes(
    givenName = data?.givenName,
    surname = data?.surname,
    fullName = data?.fullName,
    documentNumber = data?.landingPermitNumber,
    dateOfBirth = data?.dateOfBirth,
    countryOfCitizenship = country
)
