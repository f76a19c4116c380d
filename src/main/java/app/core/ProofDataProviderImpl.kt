/*
 * Resolves the proof first to learn its type, then reads the stored state for that id and type. A
 * missing proof or a null type yields null.
 */
package app.core

import app.proof.DraftData
import app.repository.ProofRepository

class ProofDataProviderImpl(
    private val proofRepository: ProofRepository, 
    private val getProofUseCase: ProofFetcher
) : ProofDataProvider {

    override fun getProofData(proofId: String): DraftData? {
        val proof = getProofUseCase(proofId)
        return proof?.type?.let { proofRepository.getProofState(proofId, it) }
    }
}
