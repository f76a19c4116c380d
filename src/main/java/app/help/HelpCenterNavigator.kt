/*
 * Abstracts opening the message composer, a single article, or the help center.
 */
package app.help

interface HelpCenterNavigator {

    fun presentMessageComposer(message: String?)

    fun presentArticle(id: String)

    fun presentHelpCenter()

}
