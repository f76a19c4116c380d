/*
 * Room access to the airport table: list inserts overwrite rows on a key conflict, replaceAll
 * swaps the whole table in one transaction, and lookups go by IATA code.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import model.AirportEntity

@Dao
interface AirportDao {
    @Query("DELETE FROM airport")
    fun deleteAll()

    /**
     * Clears the table and inserts the new list in one transaction.
     */
    @Transaction
    fun replaceAll(airportList: List<AirportEntity>) {
        deleteAll()
        insert(airportList)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(airportList: List<AirportEntity>)

    /**
     * Returns null when no airport has this IATA code.
     */
    @Query("SELECT * FROM airport WHERE iata in (:code)")
    fun findByIata(code: String): AirportEntity?

    @Query("SELECT * FROM airport")
    fun getAll(): List<AirportEntity>
}
