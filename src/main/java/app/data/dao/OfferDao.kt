/*
 * Room access to the offer table, which is read in full and written either by list insert,
 * overwriting on conflict, or by replaceAll's delete-then-insert in one transaction.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import model.OfferEntity

@Dao
interface OfferDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(offers: List<OfferEntity>)

    /**
     * Clears the table and inserts the new list in one transaction.
     */
    @Transaction
    fun replaceAll(offers: List<OfferEntity>) {
        deleteAll()
        insertAll(offers)
    }

    @Query("SELECT * FROM offer")
    fun getAll(): List<OfferEntity>

    @Query("DELETE FROM offer")
    fun deleteAll()
}
