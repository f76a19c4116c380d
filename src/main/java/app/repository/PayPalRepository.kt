/*
 * Declares a PayPal user lookup by code and a payment setup that returns a User.
 */
package app.repository

import app.account.User
import paypal2.PayPalUser

interface PayPalRepository {
    fun getPayPalAccount(code: String): PayPalUser

    fun createPayPalPayment(payPalAccountId: String, userId: String, currencyCode: String): User
}
