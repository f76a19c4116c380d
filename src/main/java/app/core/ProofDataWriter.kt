/*
 * Declares saving a DraftData under a proof id.
 */
package app.core

import app.proof.DraftData

interface ProofDataWriter {

    fun saveProofData(proofId: String, proofDraftData: DraftData)

}
