/*
 * Loads the PayPal account for a code and requires its email to be verified. It then creates a
 * PayPal payment for the current user and currency code, returning the resulting User.
 */
package app.core

import app.account.User
import app.repository.PayPalRepository

class PayPalLinkerImpl(
    private val payPalRepository: PayPalRepository,
    private val getOrFetchUserUseCase: GetOrFetchUserUseCase,
) : PayPalLinker {

    override operator fun invoke(code: String, currencyCode: String): User {
        val fetchedAccount = payPalRepository.getPayPalAccount(code)
        // check throws IllegalStateException when the email is unverified, so no payment is
        // created.
        check(fetchedAccount.isEmailVerified) { "PayPal email address is not verified" }

        return payPalRepository.createPayPalPayment(
            payPalAccountId = fetchedAccount.email,
            userId = getOrFetchUserUseCase().id,
            currencyCode = currencyCode,
        )
    }
}
