/*
 * Contract consuming SignInCredentials; SaveCredentialsAndSyncAction implements it.
 */
package app.core

import app.account.SignInCredentials

interface ProcessStripePaymentUseCase {
    operator fun invoke(credentials: SignInCredentials)
}
