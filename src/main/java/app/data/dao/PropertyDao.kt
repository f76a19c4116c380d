/*
 * Room access to the property table: transactional full replacement, lookup by id, a row count and
 * a full read.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import model.PropertyEntity

@Dao
interface PropertyDao {
    @Query("DELETE FROM property")
    fun deleteAll()

    /**
     * Clears the table and inserts the new list in one transaction.
     */
    @Transaction
    fun replaceAll(properties: List<PropertyEntity>) {
        // Deleting first removes properties missing from the new list; the REPLACE insert covers
        // only the rows in it.
        deleteAll()
        insertAll(properties)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(properties: List<PropertyEntity>)

    /**
     * Returns null when no property has this id.
     */
    @Query("SELECT * FROM property WHERE id IN (:id)")
    fun getById(id: String): PropertyEntity?

    @Query("SELECT COUNT(id) FROM property")
    fun count(): Int

    @Query("SELECT * FROM property")
    fun getAll(): List<PropertyEntity>
}
