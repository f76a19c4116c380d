/*
 * Converts between the PayableAccount domain type and its stored entity, keeping payoutMethod as a
 * string in storage; UserDataSourceImpl uses toModel when it saves a user.
 */
package app.mapper

import app.account.PayableAccount
import app.model.PayableAccountEntity
import io.brarorix.pie.common.domain.model.payout.PayoutMethod

object PayableAccountMapper 
{
    // payoutMethod is stored as the enum constant name, so valueOf restores it, and it throws
    // IllegalArgumentException if the string names no PayoutMethod constant; ownerId is dropped.
    fun toAccount(model: PayableAccountEntity): PayableAccount = PayableAccount(
        id = model.id,
        payoutMethod = PayoutMethod.valueOf(model.payoutMethod),
        accountId = model.accountId,
        fullName = model.fullName,
        scheme = model.scheme,
        expiryYear = model.expiryYear,
        expiryMonth = model.expiryMonth,
        nickname = model.nickname,
    )

    // ownerId is not part of PayableAccount and must come from the caller, which passes user.id.
    fun toModel(account: PayableAccount, ownerId: String): PayableAccountEntity =
        PayableAccountEntity(
            id = account.id,
            payoutMethod = account.payoutMethod.name,
            accountId = account.accountId,
            fullName = account.fullName,
            scheme = account.scheme,
            expiryYear = account.expiryYear,
            expiryMonth = account.expiryMonth,
            nickname = account.nickname,
            ownerId = ownerId
        )
}
