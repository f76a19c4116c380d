/*
 * Room access to the locally kept user and its payable and chargeable accounts. Each insert
 * replaces a row that has the same key, and the default methods chain the generated deletes and
 * inserts. updateWallet reads the single user row through getUser before writing it back, and
 * getUserFlow lets observers follow that row as it changes.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.model.ChargeableAccountEntity
import app.model.PayableAccountEntity
import app.model.PieWalletObject
import app.model.UserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    /**
     * REPLACE deletes the existing row with the same primary key and inserts the new one, so
     * calling this again overwrites instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: UserEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPayableAccount(account: PayableAccountEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChargeableAccount(account: ChargeableAccountEntity)

    /**
     * Empties the user, payableAccount and chargeableAccount tables.
     */
    fun deleteAll() {
        deleteAllUsers()
        deleteAllPayableAccounts()
        deleteAllChargeableAccounts()
    }

    /**
     * Stores [wallet] on the saved user. Does nothing when no user is stored.
     */
    @Transaction
    fun updateWallet(wallet: PieWalletObject) {
        // @Transaction keeps the read and the rewrite together, so no other write lands between
        // them.
        val user = getUser() ?: return
        // copy keeps every other field of the stored user; only pieWallet changes.
        insertUser(user.copy(pieWallet = wallet))
    }

    /**
     * Replaces the stored user and accounts in one transaction. A null account leaves no stored
     * account of that kind.
     */
    @Transaction
    fun insertUserWithAccounts(
        user: UserEntity,
        payableAccount: PayableAccountEntity?,
        chargeableAccount: ChargeableAccountEntity?,
    ) {
        // The accounts are cleared first so that none of the previous ones remain once the new
        // user is written.
        deleteAllPayableAccounts()
        deleteAllChargeableAccounts()
        insertUser(user)
        payableAccount?.let { insertPayableAccount(it) }
        chargeableAccount?.let { insertChargeableAccount(it) }
    }

    @Query("DELETE FROM user")
    fun deleteAllUsers()

    @Query("DELETE FROM payableAccount")
    fun deleteAllPayableAccounts()

    @Query("DELETE FROM chargeableAccount")
    fun deleteAllChargeableAccounts()

    /**
     * No WHERE clause: every row of user gets the same offerIds string.
     */
    @Query("UPDATE user SET claimedOfferIds = (:offerIds)")
    fun updateClaimedOfferIds(offerIds: String)

    @Query("SELECT * FROM payableAccount WHERE ownerId in (:ownerId) LIMIT 1")
    fun getPayableAccountByOwner(ownerId: String?): PayableAccountEntity?

    @Query("SELECT * FROM chargeableAccount WHERE ownerId in (:ownerId) LIMIT 1")
    fun getChargeableAccountByOwner(ownerId: String?): ChargeableAccountEntity?

    @Query("SELECT * FROM user LIMIT 1")
    fun getUserFlow(): Flow<UserEntity?>

    @Query("SELECT * FROM user LIMIT 1")
    fun getUser(): UserEntity?
}
