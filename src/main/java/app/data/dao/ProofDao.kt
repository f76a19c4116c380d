/*
 * Room access to proofs by id, owner and scope. An owner's proofs are swapped in one transaction
 * by deleting all of that owner's rows and inserting the new list. Rows can also be cleared by
 * scope, by owner or in full.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.proof.model.ProofEntity

@Dao
interface ProofDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(proofs: List<ProofEntity>)

    @Query("DELETE FROM proof WHERE ownerId IN (:ownerId)")
    fun deleteByOwnerId(ownerId: String)

    @Query("DELETE FROM proof")
    fun deleteAll()

    @Query("SELECT * FROM proof WHERE id in (:id)")
    fun getById(id: String): ProofEntity?

    /**
     * Removes the owner's proofs and inserts the given ones in one transaction.
     */
    @Transaction
    fun replaceByOwnerId(ownerId: String, proofs: List<ProofEntity>) {
        // Deleting first drops proofs the owner no longer has. Proofs in the list are inserted
        // whatever their owner id.
        deleteByOwnerId(ownerId)
        insertAll(proofs)
    }

    /**
     * Ids with no stored proof are simply absent from the result.
     */
    @Query("SELECT * FROM proof WHERE id in (:ids)")
    fun getByIds(ids: List<String>): List<ProofEntity>

    @Query("SELECT * FROM proof WHERE ownerId in (:ownerId)")
    fun getByOwnerId(ownerId: String): List<ProofEntity>

    @Query("DELETE FROM proof WHERE scope IN (:scopes)")
    fun deleteByScope(scopes: List<String>)

    @Query("DELETE FROM proof WHERE ownerId IN (:ownerIds)")
    fun deleteByOwnerIds(ownerIds: List<String>)

    /**
     * Removes the proofs of every listed owner and inserts the given ones in one transaction.
     */
    @Transaction
    fun replaceByOwnerIds(ownerIdsToClear: List<String>, proofsToInsert: List<ProofEntity>) {
        // An empty owner list deletes nothing, so the call then only inserts.
        deleteByOwnerIds(ownerIdsToClear)
        insertAll(proofsToInsert)
    }
}
