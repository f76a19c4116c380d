/*
 * Declares the bottom navigation tab choices that can be reported to analytics.
 */
package app.analytics.interactions

interface BottomNavigationActions {
    fun showRefundScreen()
    fun showAccountScreen()
    fun showStoresScreen()
}
