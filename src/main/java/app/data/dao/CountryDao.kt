/*
 * Room access to the country table: a Flow of all rows for observers, one-shot reads of all rows,
 * by id or by ISO3 code, and a transactional full replacement.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import model.CountryEntity

@Dao
interface CountryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(countries: List<CountryEntity>)

    @Query("DELETE FROM country")
    fun deleteAll()

    /**
     * The Flow emits the full list again whenever the country table changes, including after
     * replaceAllInTransaction.
     */
    @Query("SELECT * FROM country")
    fun observeAll(): Flow<List<CountryEntity>>

    /**
     * Returns null when no country has this id.
     */
    @Query("SELECT * FROM country WHERE id IN (:id)")
    fun findById(id: Int): CountryEntity?

    @Query("SELECT * FROM country WHERE iso3Code IN (:iso3Code) LIMIT 1")
    fun findByIso3Code(iso3Code: String): CountryEntity?

    @Query("SELECT * FROM country")
    fun getAll(): List<CountryEntity>

    /**
     * Clears the table and inserts the new list in one transaction.
     */
    @Transaction
    fun replaceAllInTransaction(countries: List<CountryEntity>) {
        deleteAll()
        insertAll(countries)
    }
}
