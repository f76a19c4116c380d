package pp

/**
 * Prepares the Stripe card setup for the refund of the given order before it is requested.
 */
interface StripeSetupHelper {
    fun prepare(orderId: String)
}
