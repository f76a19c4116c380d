/*
 * Forwards donation events to an AnalyticsLogger. A send becomes a DonationProgress event with
 * status DonationSend, and a charity becomes its own event carrying the name.
 */
package donation.analytics

import analytics.AnalyticsLogger

class DonationEventTrackerImpl(private val eventLogger: AnalyticsLogger) : DonationEventTracker {

    private fun logStatus(status: String) {
        eventLogger.logEventWithParam("DonationProgress", "DonationStatus", status)
    }

    override fun trackSend() {
        logStatus("DonationSend")
    }

    override fun trackCharity(charityName: String) {
        eventLogger.logEventWithParam("CharityOrganizationDetails", "OrganizationName", charityName)
    }
}
