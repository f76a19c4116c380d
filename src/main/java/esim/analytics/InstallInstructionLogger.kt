/*
 * Reports each install instruction interaction as the same analytics event, told apart only by the
 * interaction type value passed to logInteraction.
 */
package esim.analytics

import analytics.AnalyticsLogger

class InstallInstructionLogger(private val eventLogger: AnalyticsLogger) : InstallInstructionActions {

    /**
     * Callers in this class pass fixed strings, so only three interaction values can be recorded.
     */
    private fun logInteraction(interaction: String) {
        eventLogger.logEventWithParam(
            "ESimInstallInstructionInteraction",
            "ESimInstallInstructionInteractionType",
            interaction
        )
    }

    override fun copyActivationCode() {
        logInteraction("CopyActivationCode")
    }

    override fun shareQrCode() {
        logInteraction("ShareQrCode")
    }

    override fun closeScreen() {
        logInteraction("CloseScreen")
    }
}
