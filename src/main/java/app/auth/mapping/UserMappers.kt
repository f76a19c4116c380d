/*
 * Maps PayPal response objects into the app's token and user types, passing the name of any absent
 * field to throwInvalidField.
 */
package app.auth.mapping

import api.mapping.throwInvalidField
import app.paypal.response.PayPalAccessTokenResponse
import app.paypal.response.PayPalUserInfoResponse
import paypal2.PayPalUser
import paypal2.validateToken

internal fun PayPalAccessTokenResponse.toAccessToken() =
    validateToken(accessToken ?: throwInvalidField("accessToken"))

internal fun PayPalUserInfoResponse.toAccountInfo(): PayPalUser {
    // The fields are checked in the order email, verified, emailVerified, so the first absent one
    // is the name handed to throwInvalidField.
    val email = email ?: throwInvalidField("email")
    val isVerified = verified ?: throwInvalidField("verified")
    val isEmailVerified = emailVerified ?: throwInvalidField("emailVerified")
    return PayPalUser(email, isVerified, isEmailVerified)
}
