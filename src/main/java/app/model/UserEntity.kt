/*
 * User profile combining identity, confirmation state and optional passport and address, with a
 * required wallet and claimed offer ids.
 */
package app.model

import model.AddressObject

data class UserEntity(val uid: String, val email: String, val ssoProvider:String?, val confirmed: Boolean, val pendingConfirmation: Boolean, val selfieUrl: String?, val passport: PassportObject?,
                val address: AddressObject?, val currencyCode: String?, val pieWallet: PieWalletObject, val claimedOfferIds: List<String>)
