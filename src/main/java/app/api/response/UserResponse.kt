package app.api.response

import api.response.CurrencyResponse
import app.offers.model.OfferResponse
import app.wallet.response.PieWalletResponse
import proofs.model.ProofResponse
import yf.c_2

/**
 * Every nested object and list is nullable, so consumers must handle a missing address, passport,
 * wallet or account, and tell a null list from an empty one.
 */
internal data class UserResponse(
  @c_2("confirmed")
  val confirmed: Boolean?,

  @c_2("email")
  val email: String?,

  @c_2("sso_provider")
  val ssoProvider: String?,

  @c_2("id")
  val id: String?,

  @c_2("pending_confirmation")
  val pendingConfirmation: Boolean?,

  @c_2("selfie_url")
  val selfieUrl: String?,

  @c_2("address")
  val addressResponse: AddressResponse?,

  @c_2("passport")
  val passportResponse: PassportResponse?,

  @c_2("currency")
  val currency: CurrencyResponse?,

  @c_2("proofs")
  val proofs: List<ProofResponse>?,

  @c_2("pie_wallet")
  val pieWallet: PieWalletResponse?,

  @c_2("payable_account")
  val payableAccount: PayableAccountResponse?,

  @c_2("chargeable_account")
  val chargeableAccount: ChargeableAccountResponse?,

  @c_2("claimed_offers")
  val claimedOffers: List<OfferResponse>?
)
