/*
 * Gson model for a proof's data block; every field is nullable and defaults to null, so missing
 * JSON keys leave nulls. Value behaviour is written by hand: equals and hashCode cover the same
 * twelve fields in the same order, and toString prints all twelve.
 */
package proofs.model

import com.google.gson.annotations.SerializedName

/**
 * The given_names JSON key is read into the property named givenName.
 */
class ProofDataResponse(
    @SerializedName("images")
    var images: List<ProofImageResponse>? = null,

    @SerializedName("document_type")
    var documentType: String? = null,

    @SerializedName("landing_permit_number")
    var landingPermitNumber: String? = null,

    @SerializedName("country_of_citizenship")
    var countryOfCitizenship: String? = null,

    @SerializedName("date_of_birth")
    val dateOfBirth: String? = null,

    @SerializedName("surname")
    val surname: String? = null,

    @SerializedName("given_names")
    val givenName: String? = null,

    @SerializedName("full_name")
    val fullName: String? = null,

    @SerializedName("expected_exit_type")
    val expectedExitType: String? = null,

    @SerializedName("expected_exit_date")
    val expectedExitDate: String? = null,

    @SerializedName("departure_country_alpha2")
    val departureCountryAlpha2: String? = null,

    @SerializedName("airport_iata")
    val airportIata: String? = null,
) {
    /**
     * Equality is structural and exact: images compares the lists element by element through
     * ProofImageResponse.equals, and a null field equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProofDataResponse) return false

        if (images != other.images) return false
        if (documentType != other.documentType) return false
        if (landingPermitNumber != other.landingPermitNumber) return false
        if (countryOfCitizenship != other.countryOfCitizenship) return false
        if (dateOfBirth != other.dateOfBirth) return false
        if (surname != other.surname) return false
        if (givenName != other.givenName) return false
        if (fullName != other.fullName) return false
        if (expectedExitType != other.expectedExitType) return false
        if (expectedExitDate != other.expectedExitDate) return false
        if (departureCountryAlpha2 != other.departureCountryAlpha2) return false
        if (airportIata != other.airportIata) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, with null counting as 0 and Int
     * overflow wrapping. If only airportIata is set, the result is just that string's hash. The
     * first four fields are var, so changing one after the object is used as a hash set entry or
     * map key changes its hash.
     */
    override fun hashCode(): Int {
        var result = images?.hashCode() ?: 0
        result = 31 * result + (documentType?.hashCode() ?: 0)
        result = 31 * result + (landingPermitNumber?.hashCode() ?: 0)
        result = 31 * result + (countryOfCitizenship?.hashCode() ?: 0)
        result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
        result = 31 * result + (surname?.hashCode() ?: 0)
        result = 31 * result + (givenName?.hashCode() ?: 0)
        result = 31 * result + (fullName?.hashCode() ?: 0)
        result = 31 * result + (expectedExitType?.hashCode() ?: 0)
        result = 31 * result + (expectedExitDate?.hashCode() ?: 0)
        result = 31 * result + (departureCountryAlpha2?.hashCode() ?: 0)
        result = 31 * result + (airportIata?.hashCode() ?: 0)
        return result
    }

    /**
     * Some labels differ from the property names: documentType prints as travelDocumentType and
     * countryOfCitizenship as countryOfCitizenshipIso3Code, so log text matches neither the Kotlin
     * nor the JSON names.
     */
    override fun toString(): String {
        return "ProofDataResponse(" +
                "images=$images, " +
                "travelDocumentType=$documentType, " +
                "landingPermitNumber=$landingPermitNumber, " +
                "countryOfCitizenshipIso3Code=$countryOfCitizenship, " +
                "dateOfBirth=$dateOfBirth, " +
                "surname=$surname, " +
                "givenName=$givenName, " +
                "fullName=$fullName, " +
                "expectedExitType=$expectedExitType, " +
                "expectedExitDate=$expectedExitDate, " +
                "departureCountryAlpha2=$departureCountryAlpha2, " +
                "airportIata=$airportIata)"
    }
}
