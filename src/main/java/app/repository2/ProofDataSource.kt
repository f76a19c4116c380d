/*
 * Declares proof storage: reading proofs by id, owner or id list, saving the proofs that orders
 * need or that a user holds, and clearing trip and order proofs.
 */
package app.repository2

import app.account.User
import app.proof.Proof
import order.Order

interface ProofDataSource
{
    fun getProof(id: String): Proof?
    fun saveOrderProofs(orders: List<Order>)
    fun clearTripAndOrderProofs()
    fun saveOrderProof(order: Order)
    fun getProofsByOwner(ownerId: String): List<Proof>
    fun saveUserProofs(user: User)
    fun getProofsByIds(ids: List<String>): List<Proof>
}
