/*
 * Models partial form data as a sealed set of draft kinds, so a when expression over DraftData can
 * list every case without an else branch, and every field is nullable so any of them may be
 * absent.
 */
package app.proof

import app.document.Gender
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import java.time.LocalDate

sealed class DraftData {
    data class DraftAddressData(
        val address1: String?,
        val address2: String?,
        val city: String?,
        val countryId: Int?,
        val postalCode : String?
    ): DraftData()

    /**
     * Refers to the country and airport by code strings rather than holding the Country and
     * Airport objects that DepartureData carries.
     */
    data class DraftDepartureData(
        val method: TravelTypeOption?,
        val date: LocalDate?,
        val countryAlpha2Code: String?,
        val airportIata: String?
    ): DraftData()

    data class DraftDocumentData(
        val givenName: String?,
        val surname: String?,
        val documentNumber: String?,
        val dateOfBirth: LocalDate?,
        val countryOfCitizenshipIso3Code: String?
    ): DraftData()

    data class DraftPassportData(
        val number: String?,
        val givenNames: String?,
        val surname: String?,
        val nationalityIso3: String?,
        val authorityIso3: String?,
        val dateOfBirth: LocalDate?,
        val dateOfExpiration: LocalDate?,
        val sex: Gender?
    ): DraftData()
}
