/*
 * Declares removal of a proof identified by its string id.
 */
package app.core

interface ProofDeleter {

    fun deleteProof(proofId: String)

}
