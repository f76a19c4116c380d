/*
 * Turns support-screen events into named analytics events sent through the injected logger, with
 * the screen name attached as a parameter. Both chat-open entry points share one helper that
 * differs only in the event name.
 */
package app.support

import analytics.AnalyticsLogger

internal class IntercomAnalytics(private val eventLogger: AnalyticsLogger) : SupportAnalytics {
    private fun sendChatOpenEvent(
        screenName: String,
        fromError: Boolean,
    ) {
        // The parameter key is the same for both event names; only the event name records whether
        // the chat was opened from an error dialog.
        val eventName = if (fromError) "IntercomChatOpenFromErrorDialog" else "IntercomChatOpen"
        eventLogger.logEventWithParam(eventName, "IntercomChatOpenOnScreen", screenName)
    }

    override fun logArticleOpen(
        screenName: String,
        articleName: String,
    ) {
        eventLogger.logEvent(
            "IntercomArticleOpen",
            mapOf(
                "IntercomArticleOpenOnScreen" to screenName,
                "IntercomArticle" to articleName,
            ),
        )
    }

    override fun logChatOpen(screenName: String) {
        sendChatOpenEvent(screenName = screenName, fromError = false)
    }

    override fun logHelpCenterOpen(screenName: String) {
        eventLogger.logEvent(
            "IntercomHelpCenterOpen",
            mapOf("IntercomHelpCenterOpenOnScreen" to screenName),
        )
    }

    override fun logChatOpenFromError(screenName: String) {
        sendChatOpenEvent(screenName = screenName, fromError = true)
    }
}
