/*
 * Reports whether the checked capability is available on the current device.
 */
package app.ui.support

interface SpeechSupportChecker {
    fun isSupported(): Boolean
}
