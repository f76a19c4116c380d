package app.errors

import lk.StripeError

fun interface ErrorMessageResolver {
    /**
     * Both the raw message and the Stripe error may be null, and returning null is allowed.
     */
    fun resolveMessage(httpCode: Int, errorMessage: String?, stripeError: StripeError?): String?
}
