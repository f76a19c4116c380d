package pp

import logging2.Logger

/**
 * Runs when a rapid refund is requested with the card already saved: that card's setup intent was
 * confirmed when it was added, so no Stripe call is needed and the request is only logged.
 */
class SavedCardSetupHelper(private val logger: Logger) : StripeSetupHelper {
    override fun prepare(orderId: String) {
        logger.logInfo("Rapid refund requested with the saved card for order $orderId")
    }
}
