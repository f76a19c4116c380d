/*
 * Gson builds the user object from JSON, nesting address, passport, currency, proofs, wallet,
 * payable and chargeable accounts, and claimed offers. Every field is nullable, including both
 * lists, so an absent key gives null and not an empty list.
 */
package app.api.response

import api.response.CurrencyResponse
import app.offers.model.OfferResponse
import app.wallet.response.PieWalletResponse
import proofs.model.ProofResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson matches the JSON keys given in the annotations, not the property names, so the "address"
 * and "passport" keys fill addressResponse and passportResponse.
 */
data class UserResponse(
  @SerializedName("confirmed")
  val confirmed: Boolean?,

  @SerializedName("email")
  val email: String?,

  @SerializedName("sso_provider")
  val ssoProvider: String?,

  @SerializedName("id")
  val id: String?,

  @SerializedName("pending_confirmation")
  val pendingConfirmation: Boolean?,

  @SerializedName("selfie_url")
  val selfieUrl: String?,

  @SerializedName("address")
  val addressResponse: AddressResponse?,

  @SerializedName("passport")
  val passportResponse: PassportResponse?,

  @SerializedName("currency")
  val currency: CurrencyResponse?,

  @SerializedName("proofs")
  val proofs: List<ProofResponse>?,

  @SerializedName("pie_wallet")
  val pieWallet: PieWalletResponse?,

  @SerializedName("payable_account")
  val payableAccount: PayableAccountResponse?,

  @SerializedName("chargeable_account")
  val chargeableAccount: ChargeableAccountResponse?,

  @SerializedName("claimed_offers")
  val claimedOffers: List<OfferResponse>?
)
