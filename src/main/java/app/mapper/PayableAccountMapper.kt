package app.mapper

import app.account.Account
import app.model.PayableAccount
import io.brarorix.pie.common.domain.model.payout.PayoutMethod

object PayableAccountMapper 
{
    // payoutMethod is stored as the enum name, and a value that is not a PayoutMethod constant
    // makes valueOf throw IllegalArgumentException.
    fun toAccount(model: PayableAccount): Account = Account(
        id = model.id,
        payoutMethod = PayoutMethod.valueOf(model.payoutMethod),
        accountId = model.accountId,
        fullName = model.fullName,
        scheme = model.scheme,
        expiryYear = model.expiryYear,
        expiryMonth = model.expiryMonth,
        nickname = model.nickname,
    )

    // ownerId is not part of Account and must come from the caller, which passes user.id.
    fun toModel(account: Account, ownerId: String): PayableAccount =
        PayableAccount(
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
