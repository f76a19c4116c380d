/*
 * Contract for recording views of the donation success, error and charities screens.
 */
package donation.analytics

interface DonationScreenTracker {

    fun trackSuccessScreen(screenClass: Class<*>)

    fun trackErrorScreen(screenClass: Class<*>)

    fun trackCharitiesScreen(screenClass: Class<*>)
}
