/*
 * Contract for reporting user interactions on the install instruction screen.
 */
package esim.analytics

interface InstallInstructionActions {
    fun copyActivationCode()
    fun shareQrCode()
    fun closeScreen()
}
