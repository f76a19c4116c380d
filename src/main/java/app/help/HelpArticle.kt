/*
 * Holds a help article's id and display name for presentation.
 */
package app.help

data class HelpArticle(val id: String, val friendlyName: String)
