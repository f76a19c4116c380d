/*
 * Holds a PayPal user's email and two verification flags.
 */
package paypal2

data class PayPalUser(
  val email: String,
  val isVerified: Boolean,
  val isEmailVerified: Boolean
)
