package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.order.OrderEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface OrderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(order: OrderEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAll(orders: List<OrderEntity>)

    /**
     * Writes every order, replacing stored rows with the same id, and keeps the other stored
     * orders.
     */
    @Transaction
    fun saveAll(orders: List<OrderEntity>) {
        orders.forEach { upsert(it) }
    }

    /**
     * Removes every stored order and writes the given ones in one transaction.
     */
    @Transaction
    fun replaceAll(orders: List<OrderEntity>) {
        deleteAll()
        upsertAll(orders)
    }

    @Query("DELETE FROM `order`")
    fun deleteAll()

    @Query("SELECT * FROM `order` WHERE id IN (:orderId)")
    fun getById(orderId: String): OrderEntity?

    @Query("SELECT * FROM `order`")
    fun getAll(): List<OrderEntity>

    @Query("SELECT * FROM `order`")
    fun observeAll(): Flow<List<OrderEntity>>

    @Query("SELECT * FROM `order` WHERE id IN (:orderId)")
    fun observeById(orderId: String): Flow<OrderEntity?>
}
