package api.request

import yf.c_2

/**
 * Proof of a document's type and holder details. The document number is sent under the
 * "landing_permit_number" key.
 */
internal data class DocumentTypeDataRequest(

        @c_2("document_type")
        val documentType: String,

        @c_2("given_names")
        val givenName: String?,

        @c_2("surname")
        val surname: String?,

        @c_2("landing_permit_number")
        val documentNumber: String?,

        @c_2("date_of_birth")
        val dateOfBirth: String?,

        @c_2("country_of_citizenship")
        val countryOfCitizenship: String?

) : ProofData()
