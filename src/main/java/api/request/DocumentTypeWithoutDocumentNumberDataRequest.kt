package api.request

import com.google.gson.annotations.SerializedName

/**
 * Proof carrying only the document type, for documents that have no number.
 */
data class DocumentTypeWithoutDocumentNumberDataRequest(
        @SerializedName("document_type") val documentType: String
) : ProofData()
