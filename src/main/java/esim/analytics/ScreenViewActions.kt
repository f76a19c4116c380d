/*
 * Contract for reporting screen views, with one method per screen, each taking a class object that
 * implementations receive alongside the screen that was viewed.
 */
package esim.analytics

interface ScreenViewActions {
    fun passportScreenViewed(screenClass: Class<*>)
    fun startDateScreenViewed(screenClass: Class<*>)
    fun regionInfoScreenViewed(screenClass: Class<*>)
    fun purchaseErrorScreenViewed(screenClass: Class<*>)
    fun purchaseScreenViewed(screenClass: Class<*>)
    fun dataPlanScreenViewed(screenClass: Class<*>)
    fun installInstructionScreenViewed(screenClass: Class<*>)
    fun homeScreenViewed(screenClass: Class<*>)
    fun detailScreenViewed(screenClass: Class<*>)
    fun regionScreenViewed(screenClass: Class<*>)
}
