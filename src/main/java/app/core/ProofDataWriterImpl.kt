/*
 * Stores draft data by passing the proof id and the data straight to the proof repository.
 */
package app.core

import app.proof.DraftData
import app.repository.ProofRepository

class ProofDataWriterImpl(
    private val proofRepository: ProofRepository
) : ProofDataWriter {

    override fun saveProofData(proofId: String, data: DraftData) {
        proofRepository.setProofState(proofId, data)
    }
}
