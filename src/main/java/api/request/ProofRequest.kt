package api.request

import com.google.gson.annotations.SerializedName

data class ProofRequest(
        @SerializedName("proof") val data: ProofData
) {

    companion object Factory {
        /**
         * The arguments go into DocumentTypeDataRequest in the same order. Every value except
         * documentType may be null, and documentNumber ends up under landing_permit_number.
         */
        fun createDocumentTypeData(documentType: String,
                                   givenName: String?,
                                   surname: String?,
                                   documentNumber: String?,
                                   dateOfBirth: String?,
                                   countryOfCitizenship: String?): ProofRequest {

            return ProofRequest(DocumentTypeDataRequest(
                    documentType,
                    givenName,
                    surname,
                    documentNumber,
                    dateOfBirth,
                    countryOfCitizenship))
        }

        /**
         * Used when the proof needs only its type. The payload then has a single document_type
         * key.
         */
        fun createDocumentTypeWithoutDocumentNumber(documentType: String): ProofRequest {
            return ProofRequest(DocumentTypeWithoutDocumentNumberDataRequest(documentType))
        }

        /**
         * formattedExitDate is passed on unchanged, so the caller must format it first. travelType
         * becomes expected_exit_type.
         */
        fun createExpectedExitData(formattedExitDate: String,
                                   travelType: String,
                                   countryAlpha2Code: String?,
                                   airportIata: String?): ProofRequest {
            return ProofRequest(ExpectedExitDataRequest(
                    formattedExitDate,
                    travelType,
                    countryAlpha2Code,
                    airportIata))
        }
    }

}
