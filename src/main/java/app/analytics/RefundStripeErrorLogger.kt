/*
 * Forwards each Stripe error code reported through StripeErrorSink to the analytics logger as one
 * event carrying that code.
 */
package app.analytics

import analytics.AnalyticsLogger

class RefundStripeErrorLogger(private val eventLogger: AnalyticsLogger) : StripeErrorSink {

    override fun reportStripeError(errorCode: String) {
        eventLogger.logEventWithParam(
            name = "AddRefundMethodStripeError",
            paramKey = "StripeErrorCode",
            paramValue = errorCode
        )
    }
}
