/*
 * Contract for recording donation analytics: a send event and a charity by name.
 */
package donation.analytics

interface DonationEventTracker {

    fun trackSend()

    fun trackCharity(charityName: String)
}
