/*
 * Wallet balance held both as display text and as a Float, with a currency that may be null.
 */
package app.model

data class PieWalletObject(
  val formattedBalance: String,
  val balanceFloat: Float,
  val currency: String?
)
