/*
 * Converts a decoded HelpArticleItem into a HelpArticle and drops its lookup key.
 */
package app.help

fun HelpArticleItem.toHelpArticle(): HelpArticle {
    return HelpArticle(id = id, friendlyName = friendlyName)
}
