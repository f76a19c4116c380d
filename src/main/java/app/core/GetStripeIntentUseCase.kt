/*
 * Contract mapping a SetupIntentRefundOption to a User.
 */
package app.core

import app.account.User

interface GetStripeIntentUseCase {
    operator fun invoke(type: SetupIntentRefundOption): User
}
