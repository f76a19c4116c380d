package app.mapper

import app.account.Account
import app.account.ChargeableAccount
import app.account.User
import app.model.User2
import app.proof.Proof
import entitymapper.toAddress
import entitymapper.toAddressEntity
import io.brarorix.pie.common.domain.model.sso.SSOProvider

object UserMapper 
{
    // Proofs and accounts are not part of User2 and must be loaded separately, and ssoProvider
    // must name an SSOProvider constant or valueOf throws.
    fun toAccount(
        model: User2,
        proofs: List<Proof>,
        payableAccount: Account?,
        chargeableAccount: ChargeableAccount?,
    ): User = User(
            id = model.uid,
            email = model.email,
            ssoProvider = model.ssoProvider?.let { SSOProvider.valueOf(it) },
            isConfirmed = model.isConfirmed,
            isPendingConfirmation = model.isPendingConfirmation,
            selfieUrl = model.selfieUrl,
            passport = model.passport?.let { PassportMapper.toPassport(it) },
            address = model.address?.let { toAddress(it) },
            currencyCode = model.currencyCode,
            proofs = proofs,
            payableAccount = payableAccount,
            chargeableAccount = chargeableAccount,
            pieWallet = WalletTransactionMapper.toPieWallet(model.pieWallet),
            claimedOfferIds = model.claimedOfferIds,
        )

    // Proofs and accounts are left out here, because UserDataSourceImpl.saveUser stores them
    // separately, and uid takes user.id.
    fun toModel(user: User): User2 = User2(
            uid = user.id,
            email = user.email,
            ssoProvider = user.ssoProvider?.name,
            isConfirmed = user.isConfirmed,
            isPendingConfirmation = user.isPendingConfirmation,
            selfieUrl = user.selfieUrl,
            passport = user.passport?.let { PassportMapper.toModel(it) },
            address = user.address?.let { toAddressEntity(it) },
            currencyCode = user.currencyCode,
            pieWallet = WalletTransactionMapper.toWalletBalance(user.pieWallet),
            claimedOfferIds = user.claimedOfferIds,
        )
}
