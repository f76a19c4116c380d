/*
 * Holds the fields of a document-type proof, with Gson names mapping each one to a snake_case key.
 * It is one of the ProofData subtypes that ProofRequest wraps.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * documentType is the only required value. documentNumber is sent under the landing_permit_number
 * key.
 */
data class DocumentTypeDataRequest(

        @SerializedName("document_type")
        val documentType: String,

        @SerializedName("given_names")
        val givenName: String?,

        @SerializedName("surname")
        val surname: String?,

        @SerializedName("landing_permit_number")
        val documentNumber: String?,

        @SerializedName("date_of_birth")
        val dateOfBirth: String?,

        @SerializedName("country_of_citizenship")
        val countryOfCitizenship: String?

) : ProofData()
