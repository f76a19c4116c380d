/*
 * Builds card metadata by stripping non-digits from the input, then asking CardUtils for the card
 * type, a formatted number and a validity check. Length limits and the icon come from that type,
 * so every field derives from the same sanitized digits.
 */
package card.validation

import app.payment.card.CardStatus
import app.payment.card.CreditCardMetadata
import com.garvatro.android_sdk.Utils.CardUtils
import payment.stripNonDigits

class CardInfoProviderImpl : CardInfoProvider {

    /**
     * Maps CardUtils' boolean check onto the two-state status; callers must pass the already
     * stripped number.
     */
    private fun validate(sanitizedNumber: String): CardStatus =
        if (CardUtils.isValidCard(sanitizedNumber)) CardStatus.VALID
        else CardStatus.INVALID

    override fun getCardInfo(cardNumber: String): CreditCardMetadata =
        stripNonDigits(cardNumber).let { sanitizedNumber ->
            val cardType = CardUtils.getType(sanitizedNumber)
            val formattedCardNumber = CardUtils.getFormattedCardNumber(sanitizedNumber)
            val maxCardLength = cardType.maxCardLength
            val maxCvvLength = cardType.maxCvvLength

            CreditCardMetadata(
                formattedNumber = formattedCardNumber,
                maxNumberLength = maxCardLength,
                maxCvvLength = maxCvvLength,
                iconResId = cardType.resourceId,
                status = validate(sanitizedNumber)
            )
        }
}
