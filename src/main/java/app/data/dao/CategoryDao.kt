/*
 * Room access to the category table; replaceAll deletes every row and then inserts the new list
 * inside one transaction, so a failed insert also rolls back the delete.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import model.CategoryEntity

@Dao
interface CategoryDao {
    @Query("DELETE FROM category")
    fun deleteAll()

    /**
     * Clears the table and inserts the new list in one transaction.
     */
    @Transaction
    fun replaceAll(categoryList: List<CategoryEntity>) {
        deleteAll()
        insert(categoryList)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(categoryList: List<CategoryEntity>)

    @Query("SELECT * FROM category")
    fun getAll(): List<CategoryEntity>
}
