/*
 * Deletes a proof by handing its id directly to the proof repository.
 */
package app.core

import app.repository.ProofRepository

class ProofDeleterImpl(private val proofRepository: ProofRepository) : ProofDeleter {

    override fun deleteProof(proofId: String) {
        proofRepository.deleteProof(proofId)
    }
}
