/*
 * Turns each screen-view callback into a screen view event that pairs a fixed screen name with the
 * simple name of the supplied class. Every override is an expression body delegating to
 * logScreenView. Adding a screen therefore means a new interface method plus one override carrying
 * its own name string.
 */
package esim.analytics

import analytics.AnalyticsLogger

class ScreenViewLogger(private val eventLogger: AnalyticsLogger) : ScreenViewActions {
    private fun logScreenView(screenName: String, screenClass: Class<*>) {
        // simpleName drops the package prefix, so classes with the same name in different packages
        // are logged alike.
        val className: String = screenClass.simpleName
        eventLogger.logScreenViewEvent(screenName, className)
    }

    override fun passportScreenViewed(screenClass: Class<*>) =
        logScreenView("ESimPassportScreen", screenClass)

    override fun startDateScreenViewed(screenClass: Class<*>) =
        logScreenView("ESimStartDateScreen", screenClass)

    override fun regionInfoScreenViewed(screenClass: Class<*>) =
        logScreenView("ESimRegionInfoScreen", screenClass)

    override fun purchaseErrorScreenViewed(screenClass: Class<*>) =
        logScreenView("ESimPurchaseErrorScreen", screenClass)

    override fun purchaseScreenViewed(screenClass: Class<*>) =
        logScreenView("ESimPurchaseScreen", screenClass)

    override fun dataPlanScreenViewed(screenClass: Class<*>) =
        logScreenView("ESimDataPlanScreen", screenClass)

    override fun installInstructionScreenViewed(screenClass: Class<*>) =
        logScreenView("ESimInstallInstructionScreen", screenClass)

    override fun homeScreenViewed(screenClass: Class<*>) =
        logScreenView("ESimHomeScreen", screenClass)

    override fun detailScreenViewed(screenClass: Class<*>) =
        logScreenView("ESimDetailScreen", screenClass)

    override fun regionScreenViewed(screenClass: Class<*>) =
        logScreenView("ESimRegionScreen", screenClass)
}
