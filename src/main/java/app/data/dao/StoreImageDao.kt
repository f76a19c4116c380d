/*
 * Room access to store images, which are replaced wholesale in one transaction and read back per
 * parent id.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import model.StoreImageEntity

@Dao
interface StoreImageDao {
    @Query("DELETE FROM storeImage")
    fun deleteAll()

    /**
     * Clears the table and inserts the new list in one transaction.
     */
    @Transaction
    fun replaceAll(images: List<StoreImageEntity>) {
        deleteAll()
        insertAll(images)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(images: List<StoreImageEntity>)

    /**
     * Returns every image with that parent id, or an empty list when there are none.
     */
    @Query("SELECT * FROM storeImage WHERE parentId IN (:parentId)")
    fun getByParentId(parentId: String): List<StoreImageEntity>
}
