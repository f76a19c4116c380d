/*
 * Converts between the ChargeableAccount domain type and its stored entity, copying the shared
 * fields one to one.
 */
package app.mapper

import app.account.ChargeableAccount
import app.model.ChargeableAccountEntity

object ChargeableAccountMapper {
    /**
     * ChargeableAccount has no ownerId, so the caller supplies it; UserDataSourceImpl passes
     * user.id.
     */
    fun toModel(account: ChargeableAccount, ownerId: String): ChargeableAccountEntity {
        return ChargeableAccountEntity(
            id = account.id,
            firstName = account.firstName,
            lastName = account.lastName,
            nickname = account.nickname,
            usable = account.usable,
            ownerId = ownerId,
        )
    }

    /**
     * ownerId is dropped here, so building the entity again needs the owner id once more.
     */
    fun toAccount(model: ChargeableAccountEntity): ChargeableAccount {
        return ChargeableAccount(
            id = model.id,
            firstName = model.firstName,
            lastName = model.lastName,
            nickname = model.nickname,
            usable = model.usable,
        )
    }
}
