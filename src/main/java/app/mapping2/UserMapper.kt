/*
 * Builds the domain User from a user response, calling throwInvalidField for any missing mandatory
 * field. Passport, address, payout account, wallet account, proofs and balance are handed to their
 * own mappers or converters. mapWrapper unwraps an update answer and then follows the same path.
 * Two extension functions expose both entry points.
 */
package app.mapping2

import api.mapping.throwInvalidField
import app.account.User
import app.api.response.UserResponse
import app.api.response.UserWrapperResponse
import app.proof.ProofType
import app.proof2.toProof
import app.wallet.mapper.toBalance
import io.brarorix.pie.common.domain.model.sso.SSOProvider

object UserMapper {
    fun mapWrapper(response: UserWrapperResponse): User {
        if (response.user == null) response.throwInvalidField("user", response.user)
        return map(response.user!!)
    }

    fun map(response: UserResponse): User {
        // Mandatory fields are validated before anything is mapped
        if (response.id.isNullOrEmpty()) response.throwInvalidField("id", response.id)
        if (response.email.isNullOrEmpty()) response.throwInvalidField("email", response.email)
        if (response.confirmed == null) response.throwInvalidField("confirmed", response.confirmed)
        if (response.pendingConfirmation == null) {
            response.throwInvalidField("pendingConfirmation", response.pendingConfirmation)
        }
        if (response.pieWallet == null) response.throwInvalidField("pieWallet", response.pieWallet)

        // Every field other than the five checked above may be null and maps to null or an empty
        // list. Proof entries that are null, or whose converted type is UNKNOWN, are dropped.
        // Claimed offer entries that are null or have no id are skipped. A missing proofs or
        // claimedOffers list gives an empty list.
        return User(
            id = response.id!!,
            email = response.email!!,
            ssoProvider = SSOProvider.fromValue(response.ssoProvider),
            confirmed = response.confirmed!!,
            pendingConfirmation = response.pendingConfirmation!!,
            currencyCode = response.currency?.code,
            selfieUrl = response.selfieUrl,
            passport = response.passportResponse?.let { PassportMapper.map(it) },
            address = response.addressResponse?.let { AddressMapper.map(it) },
            proofs = response
                .proofs
                ?.filterNotNull()
                ?.map { it.toProof() }
                ?.filter { it.type != ProofType.UNKNOWN }
                ?: emptyList(),
            payableAccount = response.payableAccount?.let(PayoutMethodMapper::map),
            chargeableAccount = response.chargeableAccount?.let { WalletMapper.map(it) },
            pieWallet = response.pieWallet!!.toBalance(),
            claimedOfferIds = response.claimedOffers?.mapNotNull { it?.id } ?: emptyList()
        )
    }
}

/**
 * Maps a user body; the same mandatory-field checks as UserMapper.map apply.
 */
fun UserResponse.map(): User = UserMapper.map(this)

/**
 * Maps the user carried by the answer to a user update.
 */
fun UserWrapperResponse.mapUpdateResponse(): User = UserMapper.mapWrapper(this)
