/*
 * Declares a lookup from a proof id to its nullable DraftData.
 */
package app.core

import app.proof.DraftData

interface ProofDataProvider {

    fun getProofData(proofId: String): DraftData?

}
