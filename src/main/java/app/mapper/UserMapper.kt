/*
 * Converts a whole user between the User domain type and UserEntity. The passport goes to
 * PassportMapper, the wallet balance to WalletTransactionMapper, and the address to the rr
 * extension functions. The entity holds only the user's own fields, so toAccount takes proofs and
 * both accounts from the caller while toModel leaves them out. Passport, address and ssoProvider
 * stay null in both directions when absent, while pieWallet is converted without a null check.
 */
package app.mapper

import app.account.PayableAccount
import app.account.ChargeableAccount
import app.account.User
import app.model.UserEntity
import app.proof.Proof
import rr.toAddress
import rr.toAddressEntity
import io.brarorix.pie.common.domain.model.sso.SSOProvider

object UserMapper 
{
    // Proofs and accounts are not part of UserEntity and must be loaded separately, and ssoProvider
    // must name an SSOProvider constant or valueOf throws.
    fun toAccount(
        model: UserEntity,
        proofs: List<Proof>,
        payableAccount: PayableAccount?,
        chargeableAccount: ChargeableAccount?,
    ): User = User(
            id = model.uid,
            email = model.email,
            ssoProvider = model.ssoProvider?.let { SSOProvider.valueOf(it) },
            confirmed = model.confirmed,
            pendingConfirmation = model.pendingConfirmation,
            selfieUrl = model.selfieUrl,
            passport = model.passport?.let { PassportMapper.toPassport(it) },
            address = model.address?.let { it.toAddress() },
            currencyCode = model.currencyCode,
            proofs = proofs,
            payableAccount = payableAccount,
            chargeableAccount = chargeableAccount,
            pieWallet = WalletTransactionMapper.toPieWallet(model.pieWallet),
            claimedOfferIds = model.claimedOfferIds,
        )

    // Proofs, payableAccount and chargeableAccount are left out here; UserDataSourceImpl.saveUser
    // stores them through ProofDataSource and the DAO's account arguments. ssoProvider is kept as
    // the enum name, so toAccount's valueOf can read it back.
    fun toModel(user: User): UserEntity = UserEntity(
            uid = user.id,
            email = user.email,
            ssoProvider = user.ssoProvider?.name,
            confirmed = user.confirmed,
            pendingConfirmation = user.pendingConfirmation,
            selfieUrl = user.selfieUrl,
            passport = user.passport?.let { PassportMapper.toModel(it) },
            address = user.address?.let { it.toAddressEntity() },
            currencyCode = user.currencyCode,
            pieWallet = WalletTransactionMapper.toWalletBalance(user.pieWallet),
            claimedOfferIds = user.claimedOfferIds,
        )
}
