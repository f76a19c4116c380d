package app.repository2

import app.account.User
import app.data.dao.ProofDao
import app.proof.Proof
import entitymapper.toProofSubmission
import entitymapper.toProofSubmissionEntity
import io.brarorix.pie.common.domain.model.proof.ProofScope
import order.Order

class ProofDataSourceImpl(
    private val proofDao: ProofDao,
) : ProofDataSource
{
    override fun getProof(id: String): Proof?
    {
        return proofDao.findById(id = id)?.let { toProofSubmission(it) }
    }

    override fun saveOrderProofs(orders: List<Order>) {
        val orderProofs = mutableSetOf<Proof>()
        val orderProofOwners = mutableSetOf<String>()
        val userProofs = mutableSetOf<Proof>()
        // Proofs shared by several orders are deduplicated by id, and the first occurrence wins.
        val allProofEntities = orders.flatMap { it.proofsNeededToSubmit }.distinctBy { it.id }
        for (proofSubmission in allProofEntities)
        {
            // USER-scoped proofs are inserted without clearing their owner, while every other
            // scope replaces what its owner had.
            if (proofSubmission.scope == ProofScope.USER) { userProofs.add(proofSubmission) }
            else
            {
                orderProofs.add(proofSubmission)
                orderProofOwners.add(proofSubmission.ownerId)
            }
        }

        // Only owners seen in this batch are cleared, and rows of other owners are left untouched.
        proofDao.replaceProofs(
            ownerIdsToClear = orderProofOwners.toList(),
            proofsToInsert = orderProofs.map { toProofSubmissionEntity(it) },
        )
        proofDao.insertAll(userProofs.map { toProofSubmissionEntity(it) })
    }

    override fun clearTripAndOrderProofs()
    {
        proofDao.deleteByScopes(scopes = listOf("TRIP", "ORDER"))
    }

    override fun saveOrderProof(order: Order) {
        saveOrderProofs(listOf(order))
    }

    override fun getProofsByOwner(ownerId: String): List<Proof> =
        proofDao.findByOwnerId(ownerId = ownerId).map { toProofSubmission(it) }


    // Replaces the proofs stored for user.id with the user's current list.
    override fun saveUserProofs(user: User)
    {
        val ownerId = user.id 
        val entities = user.proofs.map { toProofSubmissionEntity(it) }
        proofDao.replaceForOwner(ownerId = ownerId, proofs = entities)
    }

    override fun getProofsByIds(ids: List<String>): List<Proof> =
        proofDao.findByIds(ids = ids).map { toProofSubmission(it) }
}
