/*
 * Room access to trip exit notifications, written one at a time, read or deleted by proof id, or
 * cleared in full.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import model.TripExitNotificationEntity

@Dao
interface TripExitNotificationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tripExitNotification: TripExitNotificationEntity)

    /**
     * Removes only the rows whose proofId equals the given string; all other rows stay.
     */
    @Query("DELETE FROM tripExitNotification WHERE proofId IN (:proofIds)")
    fun deleteByProofIds(proofIds: String)

    @Query("DELETE FROM tripExitNotification")
    fun deleteAll()

    @Query("SELECT * FROM tripExitNotification WHERE proofId IN (:proofIds)")
    fun findByProofIds(proofIds: String): List<TripExitNotificationEntity>
}
