/*
 * Keeps proofs in ProofDao, converting with the rr functions toProofEntity and toProofSubmission.
 * Saving from orders splits the proofs by scope: USER-scoped proofs are only inserted, while every
 * other scope goes through a per-owner replace. The single-order and user variants reuse these DAO
 * calls.
 */
package app.repository2

import app.account.User
import app.data.dao.ProofDao
import app.proof.Proof
import rr.toProofSubmission
import rr.toProofEntity
import io.brarorix.pie.common.domain.model.proof.ProofScope
import order.Order

class ProofDataSourceImpl(
    private val proofDao: ProofDao,
) : ProofDataSource
{
    override fun getProof(id: String): Proof?
    {
        return proofDao.getById(id = id)?.let { it.toProofSubmission() }
    }

    override fun saveOrderProofs(orders: List<Order>) {
        val orderProofs = mutableSetOf<Proof>()
        val orderProofOwners = mutableSetOf<String>()
        val userProofs = mutableSetOf<Proof>()
        // A proof shared by several orders appears once, because distinctBy keeps the first proof
        // seen for each id.
        val allProofEntities = orders.flatMap { it.proofsNeededToSubmit }.distinctBy { it.id }
        for (proofSubmission in allProofEntities)
        {
            if (proofSubmission.scope == ProofScope.USER) { userProofs.add(proofSubmission) }
            else
            {
                orderProofs.add(proofSubmission)
                orderProofOwners.add(proofSubmission.ownerId)
            }
        }

        // Only owners with at least one non-USER proof in this batch are passed for clearing, so
        // an owner whose proofs here are all USER-scoped keeps its earlier rows. Empty orders give
        // empty lists.
        proofDao.replaceByOwnerIds(
            ownerIdsToClear = orderProofOwners.toList(),
            proofsToInsert = orderProofs.map { it.toProofEntity() },
        )
        // USER proofs are added without clearing their owner's existing rows.
        proofDao.insertAll(userProofs.map { it.toProofEntity() })
    }

    override fun clearTripAndOrderProofs()
    {
        // USER is not in the list, so user-scoped proofs stay stored.
        proofDao.deleteByScope(scopes = listOf("TRIP", "ORDER"))
    }

    override fun saveOrderProof(order: Order) {
        // Wraps the single order so it follows the same scope split and per-owner replace.
        saveOrderProofs(listOf(order))
    }

    override fun getProofsByOwner(ownerId: String): List<Proof> =
        proofDao.getByOwnerId(ownerId = ownerId).map { it.toProofSubmission() }


    override fun saveUserProofs(user: User)
    {
        val ownerId = user.id 
        val entities = user.proofs.map { it.toProofEntity() }
        // Hands all of the user's proofs, together with the user's id, to the DAO's per-owner
        // replace.
        proofDao.replaceByOwnerId(ownerId = ownerId, proofs = entities)
    }

    override fun getProofsByIds(ids: List<String>): List<Proof> =
        proofDao.getByIds(ids = ids).map { it.toProofSubmission() }
}
