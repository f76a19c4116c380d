/*
 * Room access to the currency table, which is replaced wholesale in one transaction and read
 * either in full or by currency code.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import model.CurrencyEntity

@Dao
interface CurrencyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(currencies: List<CurrencyEntity>)

    @Query("DELETE FROM currency")
    fun deleteAll()

    @Query("SELECT * FROM currency")
    fun getAll(): List<CurrencyEntity>

    /**
     * Clears the table and inserts the new list in one transaction.
     */
    @Transaction
    fun replaceAllInTransaction(currencies: List<CurrencyEntity>) {
        deleteAll()
        insertAll(currencies)
    }

    /**
     * Returns a list, so a code with no match gives an empty list rather than null.
     */
    @Query("SELECT * FROM currency WHERE code IN (:iso)")
    fun findByCode(iso: String): List<CurrencyEntity>
}
