/*
 * Room access to the eSimCard table: single and list inserts that overwrite on a key conflict, an
 * in-place update, a transactional full replacement, and reads in full or by id.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import model.ESimCardEntity

@Dao
interface ESimCardDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(eSimCard: ESimCardEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(eSimCards: List<ESimCardEntity>)

    /**
     * Clears the table and inserts the new list in one transaction.
     */
    @Transaction
    fun replaceAll(eSimCards: List<ESimCardEntity>) {
        deleteAll()
        insertAll(eSimCards)
    }

    @Update
    fun update(eSimCard: ESimCardEntity)

    @Query("DELETE FROM eSimCard")
    fun deleteAll()

    @Query("SELECT * FROM eSimCard")
    fun getAll(): List<ESimCardEntity>

    @Query("SELECT * FROM eSimCard WHERE id IN (:id)")
    fun findById(id: String): ESimCardEntity?
}
