/*
 * Contract for turning a raw card number into card display and validation metadata.
 */
package card.validation

import app.payment.card.CreditCardMetadata

interface CardInfoProvider {

    fun getCardInfo(cardNumber: String): CreditCardMetadata
}
