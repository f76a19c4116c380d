package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.model.PieWalletEntryEntity

@Dao
interface PieWalletEntryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(walletEntry: List<PieWalletEntryEntity>)

    @Query("DELETE FROM pieWalletEntry")
    fun deleteAll()

    /**
     * Clears the table and, when a list is given, inserts it, all in one transaction. A null list
     * leaves the table empty.
     */
    @Transaction
    fun replaceAll(walletEntry: List<PieWalletEntryEntity>?) {
        deleteAll()
        if (walletEntry != null) {
            insert(walletEntry)
        }
    }

    @Query("SELECT * FROM pieWalletEntry")
    fun getAll(): List<PieWalletEntryEntity>
}
