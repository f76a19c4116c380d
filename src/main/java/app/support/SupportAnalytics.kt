/*
 * Declares support analytics callbacks, each keyed by the screen name passed in.
 */
package app.support

interface SupportAnalytics {
    fun logArticleOpen(screenName: String, articleName: String)

    fun logChatOpen(screenName: String)

    fun logHelpCenterOpen(screenName: String)

    fun logChatOpenFromError(screenName: String)
}
