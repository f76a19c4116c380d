package app.analytics

/** Reports a Stripe card error (its code) from the payout card screen. */
interface StripeErrorSink {
    fun reportStripeError(errorCode: String)
}
