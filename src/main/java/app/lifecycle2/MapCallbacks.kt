/*
 * Declares how a map is switched to night mode and how that mode is queried.
 */
package app.lifecycle2

interface MapCallbacks {

    fun enableNightMode()
    fun isNightModeOn(): Boolean
}
