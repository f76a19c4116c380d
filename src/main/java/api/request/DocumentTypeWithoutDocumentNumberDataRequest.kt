package api.request

import yf.c_2

/**
 * Proof carrying only the document type, for documents that have no number.
 */
internal data class DocumentTypeWithoutDocumentNumberDataRequest(
        @c_2("document_type") val documentType: String
) : ProofData()
