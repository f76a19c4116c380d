/*
 * Reports steps of the reset-password flow to AnalyticsLogger. Both callbacks route through one
 * helper, which logs the event ResetPasswordProgress with a ResetPasswordStatus parameter naming
 * the step.
 */
package app.analytics2

import analytics.AnalyticsLogger

class ResetPasswordEventTracker 
    (private val eventLogger: AnalyticsLogger) 
    : ResetPasswordEvents 
{
    // Only the status string differs between the two callers.
    private fun logResetPasswordStatus(status: String) {
        eventLogger.logEventWithParam(
            name = "ResetPasswordProgress",
            paramKey = "ResetPasswordStatus",
            paramValue = status,
        )
    }

    override fun onResetPasswordFormSubmitted() {
        logResetPasswordStatus(status = "ResetPasswordFormSubmitted")
    }

    override fun onResetPasswordFormVisited() {
        logResetPasswordStatus(status = "ResetPasswordFormVisited")
    }
}
