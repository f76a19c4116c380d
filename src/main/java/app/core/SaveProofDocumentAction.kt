/*
 * Uploads a proof document through the proof repository and hands the returned orders and user to
 * the store use case.
 */
package app.core

import app.document.DocumentAttributes
import app.repository.ProofRepository

class SaveProofDocumentAction(
    private val proofRepository: ProofRepository,
    private val storeOrdersAndUserUseCase: OrdersAndUserStorer
) : ProofDocumentSaver {
    override fun saveDocument(
        id: String,
        documentTypeValue: String,
        attributes: DocumentAttributes?
    ) {
        // attributes may be null and is forwarded unchanged; if the upload throws, nothing is
        // stored.
        val (orders, user) = proofRepository.uploadDocument(id, documentTypeValue, attributes)
        storeOrdersAndUserUseCase.invoke(orders, user)
    }
}
