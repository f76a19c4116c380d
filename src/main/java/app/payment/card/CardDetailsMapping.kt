/*
 * Maps a ChargeableAccount to CreditCardDetails, replacing null first or last names with empty
 * strings.
 */
package app.payment.card

import app.account.ChargeableAccount

fun ChargeableAccount.toCardDetails(): CreditCardDetails =
    CreditCardDetails(
        nickName = nickname,
        firstName = firstName.orEmpty(),
        lastName = lastName.orEmpty(),
        )
