/*
 * Room access to the probableUserCurrency table, whose contents replaceAll swaps whole in one
 * transaction, so a failing insert leaves the old rows in place.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import model.ProbableUserCurrencyEntity

@Dao
interface ProbableUserCurrencyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<ProbableUserCurrencyEntity>)

    @Query("DELETE FROM probableUserCurrency")
    fun deleteAll()

    /**
     * Clears the table and inserts the new list in one transaction.
     */
    @Transaction
    fun replaceAll(entities: List<ProbableUserCurrencyEntity>) {
        // Deleting first also removes rows that the new list does not contain.
        deleteAll()
        insert(entities)
    }

    @Query("SELECT * FROM probableUserCurrency")
    fun getAll(): List<ProbableUserCurrencyEntity>
}
