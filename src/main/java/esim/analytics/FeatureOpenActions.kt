/*
 * Contract for reporting a feature opening, with one method per entry point.
 */
package esim.analytics

interface FeatureOpenActions {
    fun openFromAccountScreen()
    fun openFromDeepLink()
}
